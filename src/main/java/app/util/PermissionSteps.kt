// The permission steps of onboarding's "permission_allow" page, moved out of AppUtils.kt (a
// catch-all not in the build): the page (PermissionGate), a step row (StepItem) and its button
// (StatusButton). Only names were mended: LocalContext, the state type's argument, Composer.Empty's type,
// and the missing app.setup/app.permission names pointed at their twins by the imports.
package app.util

import C.Y_2
import C.b0_2
import C.u_2

import app.permission.ClickCallback
import app.permission.RecomposeAction
import design.ButtonVariant as ButtonStyle
import design.ButtonSize
import design.ButtonStyle as ButtonFill

import app.ui.theme.ColorPalette as AppColors
import app.setup.StatusButtonRecompose
import app.permission2.PermissionResumeObserver as PermissionRefreshCallback
import app.permission2.PermissionActionHandler as ContextCallback
import app.setup.StepItemRecompose
import app.setup.OverlayStepContent
import app.permission2.usageAccessStepContent as UsageStepContent
import app.main.UiHelpers
import y0.c_2 as ScreenHelpers

import V.Q
import V.p_2

import android.app.AlarmManager
import android.content.Context
import android.os.Build

import h0.VerticalAlignElement
import androidx.compose.ui.platform.LocalContext

abstract class PermissionSteps {
    companion object {
        @JvmStatic
        fun StatusButton(
            isDone: Boolean,
            isActive: Boolean,
            onClick: u9.a_2,
            modifier: h0.o_2,
            composer: p_2,
            i2: Int
        ) {
            composer.S(1464979555)
            // Slots of the flags: isDone bits 0-2, isActive 3-5, onClick 6-8, modifier 9-11. Each
            // slot the caller left clear becomes 4 when the call on its argument returns true and
            // 2 when it returns false, shifted into place.
            var i3 = if ((i2 and 6) == 0) (if (composer.g(isDone)) 4 else 2) or i2 else i2
            if ((i2 and 0x30) == 0) {
                i3 = i3 or if (composer.g(isActive)) 32 else 16
            }
            if ((i2 and 0x180) == 0) {
                i3 = i3 or if (composer.h(onClick)) 256 else 128
            }
            if ((i2 and 0xc00) == 0) {
                i3 = i3 or if (composer.f(modifier)) 2048 else 1024
            }
            // The body is skipped only when every slot reads its false value and composer.x()
            // returns true. Then 2 | 16 | 128 | 1024 = 1170 matches under the mask 0x493, with bit
            // 0 clear.
            if ((i3 and 0x493) == 1170 && composer.x()) {
                composer.L()
            } else {
                val groupKey: Int
                val textRes: Int
                // isDone picks the group key and the string resource as a pair, so the key passed
                // to P8.b_2.h changes whenever the text does.
                if (isDone) {
                    groupKey = -1334076721
                    textRes = 2131886507
                } else {
                    groupKey = -1334074515
                    textRes = 2131886113
                }
                val s1 = P8.b_2.h(composer, groupKey, textRes, composer, false)
                val size = ButtonSize.XSMALL
                // The two choices give three looks. Done is PRIMARY with FILL_20, active but not
                // done is PRIMARY with FILL, and neither is NONE with FILL_20. isActive is also
                // passed on as StyledButton's seventh argument.
                val style = if (isDone) {
                    ButtonStyle.PRIMARY
                } else if (isActive) {
                    ButtonStyle.PRIMARY
                } else {
                    ButtonStyle.NONE
                }
                val fill = if (isDone) {
                    ButtonFill.FILL_20
                } else if (isActive) {
                    ButtonFill.FILL
                } else {
                    ButtonFill.FILL_20
                }
                // The flags are moved so each slot lines up with StyledButton's argument order.
                // onClick (slot 2) and modifier (slot 3) shift by 6 bits into slots 4 and 5, kept
                // by the masks 0xe000 and 0x70000. isActive shifts by 15 bits from slot 1 into
                // slot 6, kept by 0x380000. 0x30 fills slot 1 for the constant size.
                val shifted = i3 shl 6
                ScreenHelpers.StyledButton(
                    s1,
                    size,
                    style,
                    fill,
                    onClick,
                    modifier,
                    isActive,
                    composer,
                    (shifted and 0x70000) or ((0xe000 and shifted) or 0x30) or ((i3 shl 15) and 0x380000),
                    0
                )
            }

            // StatusButtonRecompose receives the original i2 rather than the computed flags.
            composer.r()?.d = StatusButtonRecompose(isDone, isActive, onClick, modifier, i2, 0)
        }

        @JvmStatic
        fun PermissionGate(
            onFinish: u9.a_2,
            modifier: h0.o_2,
            composer: p_2,
            i2: Int
        ) {
            composer.S(-148321705)
            // onFinish fills bits 0-2 and modifier bits 3-5, with 4 or 2 per slot as in
            // StatusButton. The skip test below needs both slots at 2, so the mask 0x13 must give
            // 0x12 = 18.
            var i3 = if ((i2 and 6) == 0) (if (composer.h(onFinish)) 4 else 2) or i2 else i2
            if ((i2 and 0x30) == 0) {
                i3 = i3 or if (composer.f(modifier)) 32 else 16
            }
            if ((i3 and 0x13) == 18 && composer.x()) {
                composer.L()
            } else {
                val context = composer.k(LocalContext) as Context
                composer.Q(-1138403610)
                var overlayHolder = composer.G()
                val empty = V.l_2.a
                val policy = Q.f
                // Each of the three states is built only when its stored value equals empty,
                // seeded from a one-time check. Nothing in this method writes them afterwards.
                // They are handed to PermissionRefreshCallback, and the overlay and usage states
                // also to OverlayStepContent and UsageStepContent.
                if (overlayHolder == empty) {
                    overlayHolder = V.d_2.N(UiHelpers.canDrawOverlays(context), policy)
                    composer.a0(overlayHolder)
                }
                val canDrawOverlaysState = overlayHolder as V.X_2<Boolean>
                var usageHolder = t.o_2.f(-1138400639, composer, false)
                if (usageHolder == empty) {
                    usageHolder = V.d_2.N(UiHelpers.hasUsageStatsPermission(context), policy)
                    composer.a0(usageHolder)
                }
                val hasUsageStatsState = usageHolder as V.X_2<Boolean>
                var alarmHolder = t.o_2.f(-1138397823, composer, false)
                if (alarmHolder == empty) {
                    // Below SDK 31 there is no AlarmManager lookup and the state starts true. On
                    // 31 and up, a null service also counts as true, so only a present
                    // AlarmManager whose canScheduleExactAlarms returns false starts the state
                    // false.
                    val alarmManager = if (Build.VERSION.SDK_INT >= 31) context.getSystemService(AlarmManager::class.java) else null
                    val canScheduleExactAlarms = if (alarmManager != null) alarmManager.canScheduleExactAlarms() else true
                    alarmHolder = V.d_2.N(canScheduleExactAlarms, policy)
                    composer.a0(alarmHolder)
                }
                val canScheduleExactAlarmsState = alarmHolder as V.X_2<Boolean>
                composer.p(false)
                var scopeHolder = composer.G()
                if (scopeHolder == empty) {
                    val scope = V.d_2.A(composer)
                    val canceller = V.x_2(scope)
                    composer.a0(canceller)
                    scopeHolder = canceller
                }
                val coroutineScope = (scopeHolder as V.x_2).a
                composer.Q(-1138393274)
                // The refresh callback is rebuilt when onFinish's slot reads 4 or the calls on
                // context or coroutineScope return true. The three states need no check, because
                // the same stored holders are read back on every run.
                val invalid = ((i3 and 0xe) == 4) or (composer.h(context) or composer.h(coroutineScope))
                var refreshHolder = composer.G()
                if (invalid || refreshHolder == empty) {
                    refreshHolder = PermissionRefreshCallback(
                        context,
                        coroutineScope,
                        canDrawOverlaysState,
                        hasUsageStatsState,
                        canScheduleExactAlarmsState,
                        onFinish
                    )
                    composer.a0(refreshHolder)
                }
                val onRefresh = refreshHolder as u9.c_2
                composer.p(false)
                q4.d_2.A(onRefresh, composer, 0)
                val fillModifier = modifier.j(androidx.compose.foundation.layout.c_2.a)
                val background = AppColors.surface
                val radius = 24f
                val cardModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.a_2.b(fillModifier, background, I.e_2.b(radius, radius)),
                    radius,
                    32f
                )
                val horizontal = h0.b_2.n
                val columnPolicy = u_2.a(C.j_2.c, horizontal, composer, 48)
                val hash = composer.P
                val locals = composer.m()
                val materialized = h0.a_2.d(composer, cardModifier)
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
                // The overlay and usage steps go through the same call, with the label
                // "cross_fade", the same easing and the flags 27648. Each passes its state's
                // current Boolean together with content built around that same state.
                val overlayValue = canDrawOverlaysState.value as Boolean
                val easing = w.A_2.b
                android.support.v4.media.session.a_2.c(
                    overlayValue,
                    null,
                    w.d_2.p(1000, 0, easing, 2),
                    "cross_fade",
                    d0.f_2.b(-503057726, OverlayStepContent(context, canDrawOverlaysState), composer),
                    composer,
                    27648
                )
                // The third step needs SDK 34, while the alarm state is computed from SDK 31 up.
                // So on SDK 31 to 33 the state is filled but no row shows it. The same flag is
                // also passed to UsageStepContent.
                val showExactAlarmStep = Build.VERSION.SDK_INT >= 34
                val usageValue = hasUsageStatsState.value as Boolean
                android.support.v4.media.session.a_2.c(
                    usageValue,
                    null,
                    w.d_2.p(1000, 0, easing, 2),
                    "cross_fade",
                    d0.f_2.b(
                        2102327083,
                        UsageStepContent(showExactAlarmStep, context, hasUsageStatsState, canDrawOverlaysState),
                        composer
                    ),
                    composer,
                    27648
                )
                composer.Q(2099143035)
                if (showExactAlarmStep) {
                    val title = S7.l_2.K(2131886511, composer)
                    val description = S7.l_2.K(2131886510, composer)
                    // Step 3 shows done from the alarm state and active from hasUsageStatsState,
                    // so it reads active once that state is true, whatever the overlay state
                    // holds.
                    val isDone = canScheduleExactAlarmsState.value as Boolean
                    val isActive = hasUsageStatsState.value as Boolean
                    composer.Q(2099153964)
                    val contextChanged = composer.h(context)
                    var stepHandler = composer.G()
                    if (contextChanged || stepHandler == empty) {
                        // ContextCallback is rebuilt only when the call on context returns true or
                        // nothing is stored.
                        stepHandler = ContextCallback(context, 0)
                        composer.a0(stepHandler)
                    }
                    val onStepClick = stepHandler as u9.a_2
                    composer.p(false)
                    // The flags 6 set both bits of number's slot. i4 = 64 (0x40) marks the
                    // modifier as defaulted, so StepItem puts companion in place of the null.
                    StepItem(3, title, description, isDone, isActive, onStepClick, null, composer, 6, 64)
                }
                // This p(false) sits after the if, so it runs on every SDK, matching the Q call
                // made just before the if.
                composer.p(false)
                composer.p(true)
            }

            // RecomposeAction receives onFinish, modifier, the original i2, and 4.
            composer.r()?.d = RecomposeAction(onFinish, modifier, i2, 4)
        }

        @JvmStatic
        fun StepItem(
            number: Int,
            title: String,
            description: String,
            isDone: Boolean,
            isActive: Boolean,
            onClick: u9.a_2,
            modifier: h0.o_2?,
            composer: p_2,
            i3: Int,
            i4: Int
        ) {
            composer.S(1382459013)
            // Slots: number 0, title 1, description 2, isDone 3, isActive 4, onClick 5, modifier 6
            // (bits 18-20). Each slot the caller left clear gets the higher value when the call on
            // its argument returns true, else the lower.
            var i5 = if ((i3 and 6) == 0) (if (composer.d(number)) 4 else 2) or i3 else i3
            if ((i3 and 0x30) == 0) {
                i5 = i5 or if (composer.f(title)) 32 else 16
            }
            if ((i3 and 0x180) == 0) {
                i5 = i5 or if (composer.f(description)) 256 else 128
            }
            if ((i3 and 0xc00) == 0) {
                i5 = i5 or if (composer.g(isDone)) 2048 else 1024
            }
            if ((i3 and 0x6000) == 0) {
                i5 = i5 or if (composer.g(isActive)) 16384 else 8192
            }
            if ((0x30000 and i3) == 0) {
                i5 = i5 or if (composer.h(onClick)) 131072 else 65536
            }
            // Bit 0x40 of i4 marks the seventh parameter, modifier, as defaulted. Its slot is then
            // set to 0x180000, both upper bits, so it never blocks the skip test. modifier1
            // becomes companion only once the body runs.
            val modifierDefault = i4 and 0x40
            var modifier1 = modifier
            if (modifierDefault != 0) {
                i5 = i5 or 0x180000
            } else if ((0x180000 and i3) == 0) {
                i5 = i5 or if (composer.f(modifier)) 1048576 else 524288
            }
            // The mask keeps bit 0 and each slot's middle bit, and 599186 (0x92492) means every
            // slot reads its false value. For example, all calls false with a defaulted modifier
            // gives 2 | 16 | 128 | 1024 | 8192 | 65536 | 0x180000, which masks to 0x92492.
            if ((i5 and 0x92493) == 599186 && composer.x()) {
                composer.L()
            } else {
                val companion = h0.l_2.a
                if (modifierDefault != 0) {
                    modifier1 = companion
                }
                composer.Q(1626425130)
                // 0x70000 covers onClick's slot, and 131072 is 4 shifted into it.
                val onClickChanged = (i5 and 0x70000) == 131072
                var clickHandler = composer.G()
                if (onClickChanged || clickHandler == V.l_2.a) {
                    clickHandler = ClickCallback(18, onClick)
                    composer.a0(clickHandler)
                }
                val onRowClick = clickHandler as u9.a_2
                composer.p(false)
                // The row's tap handler and the StatusButton below are both built from the same
                // onClick.
                val rowModifier = androidx.compose.foundation.a_2.d(7, modifier1, null, onRowClick, false)
                val spacing = 12f
                val rowPolicy = Y_2.a(C.j_2.g(spacing), h0.b_2.j, composer, 6)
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
                val setMeasurePolicy = G0.i.e
                V.d_2.U(composer, rowPolicy, setMeasurePolicy)
                val setLocals = G0.i.d
                V.d_2.U(composer, locals, setLocals)
                val setHash = G0.i.f
                if (composer.O || composer.G() != hash) {
                    t.o_2.m(hash, composer, hash, setHash)
                }
                val setModifier = G0.i.c
                V.d_2.U(composer, materialized, setModifier)
                val rowScope = b0_2.a_4
                // A finished step shows a 32f checked item in place of its number. An unfinished
                // step shows number in a badge, with the text color chosen by isActive.
                if (isDone) {
                    composer.Q(-1825856678)
                    UiHelpers.CheckableItem(true, androidx.compose.foundation.layout.c_2.h(companion, 32f), null, composer, 54, 4)
                    composer.p(false)
                } else {
                    composer.Q(-1825853817)
                    h9.m_2.t(
                        number.toString(),
                        androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.a_2.b(companion, AppColors.badgeBackground, I.e_2.a(spacing)),
                            14f,
                            6f
                        ),
                        if (isActive) AppColors.activeText else AppColors.inactiveText,
                        null,
                        0,
                        0,
                        composer,
                        0,
                        56
                    )
                    composer.p(false)
                }
                val columnModifier = b0_2.a(rowScope, companion)
                val columnPolicy = u_2.a(C.j_2.g(4f), h0.b_2.m, composer, 6)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnMaterialized = h0.a_2.d(composer, columnModifier)
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, columnPolicy, setMeasurePolicy)
                V.d_2.U(composer, columnLocals, setLocals)
                if (composer.O || composer.G() != columnHash) {
                    t.o_2.m(columnHash, composer, columnHash, setHash)
                }
                V.d_2.U(composer, columnMaterialized, setModifier)
                // The title's slot (bits 3-5) and the description's (bits 6-8) are shifted down to
                // the callee's first slot, and 0xe keeps that slot's two upper bits.
                h9.m_2.s(title, null, if (isActive) AppColors.activeText else AppColors.inactiveText, null, 0, 0, composer, (i5 shr 3) and 0xe, 58)
                h9.m_2.b(description, null, if (isActive) AppColors.secondaryText else AppColors.inactiveSecondaryText, null, 0, 0, composer, (i5 shr 6) and 0xe, 58)
                composer.p(true)
                // (i5 shr 9) and 0x3fe moves isDone, isActive and onClick from slots 3-5 into
                // StatusButton's slots 0-2, matching its argument order.
                StatusButton(isDone, isActive, onClick, VerticalAlignElement(), composer, (i5 shr 9) and 0x3fe)
                composer.p(true)
            }

            // modifier1 is companion when the body ran with a defaulted modifier, and the caller's
            // value on the skip path. i3 and i4 are passed as received.
            composer.r()?.d = StepItemRecompose(number, title, description, isDone, isActive, onClick, modifier1, i3, i4)
        }
    }
}
