/*
 * Builds a timer screen from three functions that each take a composer p_2 and a flags Int, open
 * with composer.S and end by storing a recompose object built from their raw arguments into
 * composer.r()?.d. TimerScreen keeps two holders across passes, the selected TimerOption (null at
 * first) and a Boolean dialog flag (false at first). It passes the selection down to OptionList
 * and the back callback down to BackHeader. OptionList renders every TimerOption entry and reports
 * a pick through an onSelect that TimerScreen builds over the selection holder. The start button's
 * handler and the dialog's confirm and dismiss handlers share the dialog flag.
 */
package app.util

import C.u_2
import C.Y_2
import V.Q
import V.p_2
import S.E_2
import J6.u0_2
import g9.C_2
import app.permission.StateUpdateCallback
import app.permission.ConfirmCallback
import app.header.HeaderRecompose
import app.header.SelectCallback
import app.timer.TimerRecompose
import app.actions.InvokeCallback
import app.dialog.DialogStateCallback
import app.timeroption.TimerOption
import app.timeroption.TimerEffect
import app.ui.theme.ColorPalette as AppColors
import y0.c_2 as ScreenHelpers
import design.ButtonSize
import design.ButtonStyle as ButtonFill
import design.ButtonVariant as ButtonStyle

/**
 * The timer screen of AppUtils (pick a lock time, confirm, start) with its option list and back
 * header, moved out of AppUtils.kt, whose other members are not in the build yet.
 */
abstract class TimerOptionScreens {
    companion object {
        /**
         * Emits a row whose modifier passes 8f to a_2.j. The row holds the icon from w9.a_2.F(),
         * shaped by c_2.h(companion, 48f) and then a_2.j with 12f, and tinted AppColors.iconTint.
         * A click on the icon goes to a cached InvokeCallback(13, onBack).
         */
        @JvmStatic
        fun BackHeader(onBack: u9.a_2, composer: p_2, i2: Int) {
            composer.S(-1403740794)
            // When TimerScreen calls this with (i3 shr 3) and 0xe, its onNavigateToBack slot of 32
            // arrives as 4. Then h is not called, (4 and 3) is 0 and the row is emitted. A slot of
            // 16 arrives as 2, and (2 and 3) == 2 lets composer.x() decide whether composer.L()
            // runs instead.
            val i3 = if ((i2 and 6) == 0) (if (composer.h(onBack)) 4 else 2) or i2 else i2
            if ((i3 and 3) == 2 && composer.x()) {
                composer.L()
            } else {
                val companion = h0.l_2.a
                val rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 8f)
                val rowPolicy = Y_2.a(C.j_2.a, h0.b_2.j, composer, 0)
                val hash = composer.P
                val locals = composer.m()
                val materialized = h0.a_2.d(composer, rowModifier)
                val factory = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, rowPolicy, G0.i.e)
                V.d_2.U(composer, locals, G0.i.d)
                val setHash = G0.i.f
                if (composer.O || composer.G() != hash) {
                    t.o_2.m(hash, composer, hash, setHash)
                }
                V.d_2.U(composer, materialized, G0.i.c)
                val icon = w9.a_2.F()
                val iconModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.h(companion, 48f), 12f)
                composer.Q(2085504350)
                // The handler is rebuilt when the onBack slot reads 4 or when G() yields V.l_2.a;
                // otherwise the value G() returned is reused. The Q(2085504350) and p(false) pair
                // brackets this lookup.
                val onBackChanged = (i3 and 0xe) == 4
                var clickHandler = composer.G()
                if (onBackChanged || clickHandler == V.l_2.a) {
                    clickHandler = InvokeCallback(13, onBack)
                    composer.a0(clickHandler)
                }
                val onIconClick = clickHandler as u9.a_2
                composer.p(false)
                E_2.b(icon, androidx.compose.foundation.a_2.d(7, iconModifier, null, onIconClick, false), AppColors.iconTint, composer, 48, 0)
                composer.p(true)
            }

            // HeaderRecompose gets onBack and the raw i2, not i3; with a null composer.r() nothing
            // is stored.
            composer.r()?.d = HeaderRecompose(onBack, i2, 7)
        }

        /**
         * Emits a column holding a heading, a 40f spacer and then, for each TimerOption entry in
         * declaration order, a SelectableOption followed by a spacer. items only decides which
         * entry is marked. onSelect is wrapped per entry in SelectCallback(28, onSelect, item).
         */
        @JvmStatic
        fun OptionList(
            items: TimerOption?,
            onSelect: u9.c_2,
            composer: p_2,
            i2: Int
        ) {
            composer.S(1564252971)
            val dirty = if ((i2 and 6) == 0) (if (composer.f(items)) 4 else 2) or i2 else i2
            val i3 = if ((i2 and 0x30) == 0) dirty or (if (composer.h(onSelect)) 32 else 16) else dirty
            // With the 48 that TimerScreen passes, i3 is 50 when f(items) is false, and 50 and
            // 0x13 = 18, so composer.x() decides whether to skip. When f(items) is true, i3 is 52
            // and 52 and 0x13 = 16, so the column is always emitted.
            if ((i3 and 0x13) == 18 && composer.x()) {
                composer.L()
            } else {
                val companion = h0.l_2.a
                // The same 20f also goes to c_2.h for the spacer after each option.
                val horizontalPadding = 20f
                val columnModifier = androidx.compose.foundation.layout.a_2.l(companion, horizontalPadding, 0.0f, 2)
                val horizontal = h0.b_2.n
                val columnPolicy = u_2.a(C.j_2.c, horizontal, composer, 48)
                val hash = composer.P
                val locals = composer.m()
                val materialized = h0.a_2.d(composer, columnModifier)
                val factory = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, columnPolicy, G0.i.e)
                V.d_2.U(composer, locals, G0.i.d)
                val setHash = G0.i.f
                if (composer.O || composer.G() != hash) {
                    t.o_2.m(hash, composer, hash, setHash)
                }
                V.d_2.U(composer, materialized, G0.i.c)
                h9.m_2.x(S7.l_2.K(2131886539, composer), null, 0L, a1.g_2(3), 0, 0, composer, 0, 54)
                C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(companion, 40f))
                composer.Q(471358760)
                // Each entry's Q(71760809) is matched by the p(false) after its handler lookup.
                // The outer Q(471358760) is matched by the p(false) after the loop, before the
                // column's p(true).
                for (item in TimerOption.entries) {
                    val label = S7.l_2.K(item.titleRes, composer)
                    composer.Q(71760809)
                    // Each option's handler is keyed on onSelect and on its own item.
                    val invalid = ((i3 and 0x70) == 32) or composer.f(item)
                    var selectHandler = composer.G()
                    if (invalid || selectHandler == V.l_2.a) {
                        selectHandler = SelectCallback(28, onSelect, item)
                        composer.a0(selectHandler)
                    }
                    val onItemClick = selectHandler as u9.a_2
                    composer.p(false)
                    // An option shows as selected when it equals items, so a null items selects
                    // none.
                    ScreenHelpers.SelectableOption(384, composer, androidx.compose.foundation.layout.c_2.a, label, onItemClick, item == items)
                    C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(companion, horizontalPadding))
                }
                composer.p(false)
                composer.p(true)
            }

            // This TimerRecompose call takes i2 first, then 7, items and onSelect, a different
            // argument list from the one TimerScreen uses.
            composer.r()?.d = TimerRecompose(i2, 7, items, onSelect)
        }

        /**
         * Passes a cached TimerEffect(2, null) block with the key C_2.a to V.d_2.e. It then emits
         * a column, whose modifier combines w9.a_2.w0 and the state from w9.a_2.j0 with 16f,
         * holding the optional confirm dialog, BackHeader, a 17f spacer, OptionList, a C.x_2.a
         * spacer and the start button. After the column, r4.f_2.a receives the back handler.
         */
        @JvmStatic
        fun TimerScreen(
            onStartTimer: u9.c_2,
            onNavigateToBack: u9.a_2,
            composer: p_2,
            i2: Int
        ) {
            composer.S(-698245870)
            val dirty = if ((i2 and 6) == 0) (if (composer.h(onStartTimer)) 4 else 2) or i2 else i2
            val i3 = if ((i2 and 0x30) == 0) dirty or (if (composer.h(onNavigateToBack)) 32 else 16) else dirty
            // i3 holds the onStartTimer slot (4 or 2) and the onNavigateToBack slot (32 or 16).
            // For example, i2 = 0 with both h checks false gives 18, and 18 and 0x13 is 18, so
            // composer.L() runs when composer.x() also holds.
            if ((i3 and 0x13) == 18 && composer.x()) {
                composer.L()
            } else {
                val unit = C_2.a
                composer.Q(901455273)
                var effect = composer.G()
                val empty = V.l_2.a
                if (effect == empty) {
                    effect = TimerEffect(2, null)
                    composer.a0(effect)
                }
                val block = effect as u9.e_2
                composer.p(false)
                // The block is created only when G() yields V.l_2.a; otherwise the value G()
                // returned reaches V.d_2.e.
                V.d_2.e(composer, unit, block)
                val scrollState = w9.a_2.j0(composer)
                val companion = h0.l_2.a
                val columnModifier = androidx.compose.foundation.layout.a_2.l(w9.a_2.w0(companion, scrollState), 0.0f, 16f, 1)
                val horizontal = h0.b_2.n
                val columnPolicy = u_2.a(C.j_2.c, horizontal, composer, 48)
                val hash = composer.P
                val locals = composer.m()
                val materialized = h0.a_2.d(composer, columnModifier)
                val factory = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, columnPolicy, G0.i.e)
                V.d_2.U(composer, locals, G0.i.d)
                val setHash = G0.i.f
                if (composer.O || composer.G() != hash) {
                    t.o_2.m(hash, composer, hash, setHash)
                }
                V.d_2.U(composer, materialized, G0.i.c)
                composer.Q(-665121819)
                var selectionHolder = composer.G()
                val policy = Q.f
                // Nothing is selected and the dialog is hidden at first. Both holders are created
                // on the first pass only.
                if (selectionHolder == empty) {
                    selectionHolder = V.d_2.N(null, policy)
                    composer.a0(selectionHolder)
                }
                val selectedOption = selectionHolder as V.X_2<Any?>
                var dialogHolder = t.o_2.f(-665119178, composer, false)
                if (dialogHolder == empty) {
                    dialogHolder = V.d_2.N(java.lang.Boolean.FALSE, policy)
                    composer.a0(dialogHolder)
                }
                // These two holders are the only state the handlers share. ConfirmCallback takes
                // both, the dismiss and open DialogStateCallbacks take showDialog, and
                // StateUpdateCallback takes selectedOption.
                val showDialog = dialogHolder as V.X_2<Any?>
                // The dialog reads the selection with !!, so showDialog may be true only while an
                // option is selected.
                if (t.o_2.g(composer, false, -665117602, showDialog) as Boolean) {
                    val option = (selectedOption.value as TimerOption?)!!
                    composer.Q(-665114047)
                    val onStartChanged = (i3 and 0xe) == 4
                    var confirmHandler = composer.G()
                    // The confirm handler depends only on onStartTimer. The dismiss, open and
                    // select handlers capture only the stored holders, so each is built once.
                    if (onStartChanged || confirmHandler == empty) {
                        confirmHandler = ConfirmCallback(onStartTimer, selectedOption, showDialog, 8)
                        composer.a0(confirmHandler)
                    }
                    val onConfirm = confirmHandler as u9.a_2
                    var dismissHandler = t.o_2.f(-665107820, composer, false)
                    if (dismissHandler == empty) {
                        dismissHandler = DialogStateCallback(showDialog, 3)
                        composer.a0(dismissHandler)
                    }
                    val onDismiss = dismissHandler as u9.a_2
                    composer.p(false)
                    // u0_2.h receives the selected option's description with the confirm and
                    // dismiss handlers, and is reached only while the showDialog read is true.
                    u0_2.h(0, 0, option.description, onConfirm, onDismiss, false, false, null, composer, 24576, 227)
                }
                composer.p(false)
                // (i3 shr 3) and 0xe moves the onNavigateToBack slot to slot 0 (32 >> 3 = 4).
                BackHeader(onNavigateToBack, composer, (i3 shr 3) and 0xe)
                C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(companion, 17f))
                // current is read from the holder on this pass and becomes OptionList's items, so
                // the entry equal to it is the one marked.
                val current = selectedOption.value as TimerOption?
                composer.Q(-665101242)
                var selectHandler = composer.G()
                if (selectHandler == empty) {
                    // StateUpdateCallback(selectedOption, 7) is built once and becomes
                    // OptionList's onSelect, which OptionList wraps again for each entry.
                    selectHandler = StateUpdateCallback(selectedOption, 7)
                    composer.a0(selectHandler)
                }
                val onSelect = selectHandler as u9.c_2
                composer.p(false)
                // 48 (0x30) fills OptionList's onSelect slot, so OptionList takes it as given and
                // does not check it.
                OptionList(current, onSelect, composer, 48)
                C.c_2.a(composer, C.x_2.a(companion))
                val startText = S7.l_2.K(2131886538, composer)
                val size = ButtonSize.LARGE
                // The start button gets PRIMARY style and a true flag only while an option is
                // selected.
                val style = if ((selectedOption.value as TimerOption?) != null) ButtonStyle.PRIMARY else ButtonStyle.NONE
                val fill = ButtonFill.FILL
                composer.Q(-665088637)
                var openHandler = composer.G()
                if (openHandler == empty) {
                    openHandler = DialogStateCallback(showDialog, 4)
                    composer.a0(openHandler)
                }
                val onStartClick = openHandler as u9.a_2
                composer.p(false)
                // The click goes to DialogStateCallback(showDialog, 4), built once over the same
                // holder as the dismiss handler built with 3. The button gets the same
                // a_2.l(companion, 20f, 0.0f, 2) modifier shape as OptionList's column.
                ScreenHelpers.StyledButton(
                    startText,
                    size,
                    style,
                    fill,
                    onStartClick,
                    androidx.compose.foundation.layout.a_2.l(companion, 20f, 0.0f, 2),
                    (selectedOption.value as TimerOption?) != null,
                    composer,
                    224304,
                    0
                )
                // This p(true) ends the column content, so the back handler lookup and r4.f_2.a
                // come after it.
                composer.p(true)
                composer.Q(901504907)
                val onBackChanged = (i3 and 0x70) == 32
                var backHandler = composer.G()
                // The back handler is rebuilt when the onNavigateToBack slot reads 32.
                if (onBackChanged || backHandler == empty) {
                    backHandler = InvokeCallback(12, onNavigateToBack)
                    composer.a0(backHandler)
                }
                val onBack = backHandler as u9.a_2
                composer.p(false)
                // r4.f_2.a receives false and the cached InvokeCallback(12, onNavigateToBack).
                // BackHeader's icon handler uses 13 over the same callback.
                r4.f_2.a(false, onBack, composer, 0, 1)
            }

            // TimerScreen stores a TimerRecompose of its two callbacks and the raw i2.
            composer.r()?.d = TimerRecompose(onStartTimer, onNavigateToBack, i2)
        }
    }
}
