/*
 * Builds the lock settings UI: a screen for the emergency dismiss setting and a section for
 * choosing a reserved lock's start and end time. It also holds helpers for navigation and for
 * weekday names. The settings screen resolves an EmergencyDismissSettingViewModel and shows a
 * switch driven by dismissEnabledFlow. Switch changes go through emergencyDismissToggle, which may
 * raise blockingDialog while an InterstitialAdLoader runs, then writes appSettingPreference.
 * LockTimerSection reads a ReservedLock from OnboardingViewModel and lets timeRangeSelector pick
 * which side to edit. It then hands that side's hour and minute, with bound updaters, to one
 * shared call, and enables saving only when the two times differ. Each function that takes a
 * composer ends by storing a lambda in composer.r()'s scope that reruns it with the same arguments
 * and changed or 1.
 */
package app.lock.ui

import C.Y_2
import C.a0_2
import C.b0_2
import C.q_2
import C.u_2
import C.w_2
import E0.F_2
import design.ButtonSize as B_2
import design.ButtonStyle
import design.ButtonVariant as A_2
import S.E_2
import V.O0_2
import V.Q
import V.X_2
import V.d0_2
import V.h0_2
import V.p_2
import ads.AdConfig
import ads.InterstitialAdLoader
import android.app.Activity
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner as e0_2
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.CreationExtras as l0_2
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.di.NavigateOptions
import app.onboarding.LockFrequency
import app.onboarding.OnboardingViewModel
import app.onboarding.TimeSettingLogger
import app.ui.DeferredActionLambda
import app.ui.theme.ColorPalette
import app.helpers.m_2
import g9.C_2
import h0.HorizontalAlignElement
import java.text.DateFormatSymbols
import java.time.DayOfWeek
import kotlinx.coroutines.launch
import o0.t_2
import pony.tothemoon.R
import pony.tothemoon.core.model.ReservedLock
import pony.tothemoon.core.model.TimerInfo
import pony.tothemoon.emergency_dismiss_setting.EmergencyDismissSettingViewModel

/** App composables of the lock settings screens, and safe navigation; the library internals R8 merged in stand in ComposeLockInternals.kt. */
abstract class ComposeLockUtils {
    companion object {
        @JvmStatic
        fun navigateSafely(navController: NavController, route: String) {
            // Every Throwable from navigation, errors included, is wrapped in a failed Result and
            // not rethrown. The caller cannot tell whether the route was reached.
            try {
                // NavigateOptions is built from the same controller with 0. A failure while
                // building the options lands in the same catch as one from navigate itself.
                navController.navigate(route, NavigateOptions(navController, 0))
            } catch (err: Throwable) {
                Result.failure<Unit>(err)
            }
        }

        @JvmStatic
        fun getWeekdayName(week: DayOfWeek): String {
            // A new DateFormatSymbols is built on each call for the default locale, so names
            // follow the locale current at call time and nothing is cached.
            val dateFormatSymbols = DateFormatSymbols()
            // weekdays follows java.util.Calendar numbering: index 0 is an empty string, 1 is
            // Sunday and 7 is Saturday. DayOfWeek instead counts Monday as 1, hence the shift:
            // MONDAY reads index 2 and SUNDAY wraps to index 1. In an English locale MONDAY gives
            // "Monday". The when covers all seven constants, so it needs no else branch.
            return when (week) {
                DayOfWeek.MONDAY -> dateFormatSymbols.weekdays[2]
                DayOfWeek.TUESDAY -> dateFormatSymbols.weekdays[3]
                DayOfWeek.WEDNESDAY -> dateFormatSymbols.weekdays[4]
                DayOfWeek.THURSDAY -> dateFormatSymbols.weekdays[5]
                DayOfWeek.FRIDAY -> dateFormatSymbols.weekdays[6]
                DayOfWeek.SATURDAY -> dateFormatSymbols.weekdays[7]
                DayOfWeek.SUNDAY -> dateFormatSymbols.weekdays[1]
            }
        }

        @JvmStatic
        fun getShortWeekdayName(week: DayOfWeek): String {
            val dateFormatSymbols = DateFormatSymbols()
            // Same index mapping as getWeekdayName, but over shortWeekdays. For example, FRIDAY
            // reads index 6, which is "Fri" in an English locale.
            return when (week) {
                DayOfWeek.MONDAY -> dateFormatSymbols.shortWeekdays[2]
                DayOfWeek.TUESDAY -> dateFormatSymbols.shortWeekdays[3]
                DayOfWeek.WEDNESDAY -> dateFormatSymbols.shortWeekdays[4]
                DayOfWeek.THURSDAY -> dateFormatSymbols.shortWeekdays[5]
                DayOfWeek.FRIDAY -> dateFormatSymbols.shortWeekdays[6]
                DayOfWeek.SATURDAY -> dateFormatSymbols.shortWeekdays[7]
                DayOfWeek.SUNDAY -> dateFormatSymbols.shortWeekdays[1]
            }
        }

        // Column with the emergency dismiss toggle row followed by its note.
        @JvmStatic
        fun emergencyDismissSection(enabled: Boolean, onEnabledChange: (Boolean) -> Unit, composer: p_2, changed: Int) {
            composer.S(-142687896)
            // changed carries three bits per parameter: mask 6 for enabled and mask 0x30 for
            // onEnabledChange, with bit 0 set on reruns. When a slot is empty, the parameter is
            // checked with composer.g or composer.h, and 4 or 2 (32 or 16 for the second) is ORed
            // in. Example: changed = 0 with both checks false gives dirty = 2 | 16 = 18.
            var dirty = if ((changed and 6) == 0) (if (composer.g(enabled)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onEnabledChange)) 32 else 16)
            }
            // 0x13 keeps bit 0 plus the low bit of each slot, so the test equals 18 only when both
            // parameters got the lower mark and bit 0 is clear. Only then, and only if
            // composer.x() is true, does composer.L() run instead of the column body. Example:
            // dirty 18 can take that path; dirty 20 (enabled marked 4) gives 16 and cannot.
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.L()
            } else {
                val modifier = androidx.compose.foundation.layout.a_2.l(h0.l_2.a, 20f, 0.0f, 2)
                val measurePolicy: w_2 = u_2.a(C.j_2.g(16f), h0.b_2.m, composer, 6)
                // The key hash is read from composer.P before composer.U(), so the later
                // comparison with composer.G() uses the value from before the node was opened.
                val compositeKeyHash = composer.P
                val localMap: d0_2 = composer.m()
                val materialized: h0.o_2 = h0.a_2.d(composer, modifier)
                val factory: G0.n_2 = G0.i.b
                // This node sequence recurs in every layout block of the file. First composer.U(),
                // then composer.l(factory) when composer.O is true or composer.d0() otherwise.
                // After that, policy, local map, key hash and modifier go through V.d_2.U with the
                // G0.i setters. Each block opened this way is closed by a composer.p(true) after
                // its children, so these calls must stay paired.
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, measurePolicy, G0.i.e)
                V.d_2.U(composer, localMap, G0.i.d)
                val setCompositeKeyHash: G0.h_2 = G0.i.f
                if (composer.O || composer.G() != compositeKeyHash) {
                    t.o_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                V.d_2.U(composer, materialized, G0.i.c)
                // 0x7e is 126, bits 1 to 6. It forwards the enabled and onEnabledChange bits
                // unchanged and drops bit 0, because the row takes the same two parameters in the
                // same order.
                emergencyDismissToggleRow(enabled, onEnabledChange, composer, dirty and 0x7e)
                // The note has no parameters besides the composer, so it gets 0 rather than a
                // derived mask.
                emergencyDismissNote(0, composer)
                composer.p(true)
            }
            val scope: h0_2? = composer.r()
            if (scope != null) {
                // The rerun lambda captures the original arguments and ORs 1 into changed.
                // Starting from changed = 0, a rerun therefore passes 1.
                scope.d = { c: Any?, _: Any? -> emergencyDismissSection(enabled, onEnabledChange, c as p_2, changed or 1) }
            }
        }

        // Title and description above the reserved lock time selector.
        @JvmStatic
        fun reservedLockHeader(modifier: h0.o_2, composer: p_2, changed: Int) {
            composer.S(425042276)
            // Single-parameter form of the mask: modifier's slot gets 4 or 2, and masking with 3
            // gives 2 only when it got 2 and bit 0 is clear. LockTimerSection passes 6, which
            // fills the slot so composer.f is not called. Then 6 and 3 = 2, so whether the body is
            // skipped depends only on composer.x().
            if (((if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed) and 3) == 2 && composer.x()) {
                composer.L()
            } else {
                val measurePolicy: w_2 = u_2.a(C.j_2.g(8f), h0.b_2.m, composer, 6)
                val compositeKeyHash = composer.P
                val localMap: d0_2 = composer.m()
                // The caller's modifier, not a local one, is the one materialized for this column,
                // so placement is decided by LockTimerSection.
                val materialized: h0.o_2 = h0.a_2.d(composer, modifier)
                val factory: G0.n_2 = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, measurePolicy, G0.i.e)
                V.d_2.U(composer, localMap, G0.i.d)
                val setCompositeKeyHash: G0.h_2 = G0.i.f
                if (composer.O || composer.G() != compositeKeyHash) {
                    t.o_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                V.d_2.U(composer, materialized, G0.i.c)
                // The title comes from resource 2131886495 through m_2.v and the description from
                // 2131886494 through m_2.a, the latter with ColorPalette.gray. Both sit in the
                // 8f-spaced column.
                m_2.v(S7.l_2.K(2131886495, composer), null, 0L, null, 0, 0, composer, 0, 62)
                m_2.a(S7.l_2.K(2131886494, composer), null, ColorPalette.gray, null, 0, 0, composer, 0, 58)
                composer.p(true)
            }
            val scope: h0_2? = composer.r()
            if (scope != null) {
                scope.d = { c: Any?, _: Any? -> reservedLockHeader(modifier, c as p_2, changed or 1) }
            }
        }

        // Rounded box with an explanatory note below the toggle.
        @JvmStatic
        fun emergencyDismissNote(changed: Int, composer: p_2) {
            composer.S(811870814)
            // Only changed == 0 can take the shortcut. A rerun passes changed or 1 = 1, and any
            // nonzero value from a caller also forces the body.
            if (changed == 0 && composer.x()) {
                composer.L()
            } else {
                val modifier = androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.a_2.b(h0.l_2.a, ColorPalette.shade18, I.e_2.a(8f)), 12f
                )
                val measurePolicy: F_2 = q_2.e(h0.b_2.a, false)
                val compositeKeyHash = composer.P
                val localMap: d0_2 = composer.m()
                val materialized: h0.o_2 = h0.a_2.d(composer, modifier)
                val factory: G0.n_2 = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, measurePolicy, G0.i.e)
                V.d_2.U(composer, localMap, G0.i.d)
                val setCompositeKeyHash: G0.h_2 = G0.i.f
                if (composer.O || composer.G() != compositeKeyHash) {
                    t.o_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                V.d_2.U(composer, materialized, G0.i.c)
                val text = S7.l_2.K(2131886224, composer)
                val fontSize: Long = a.a_2.G(12)
                val textColor: Long = ColorPalette.gray
                val lineHeight: Long = a.a_2.G(16)
                val lineHeightUnit = c1.m_2(lineHeight)
                val backgroundColor: Long = ColorPalette.shade20
                // The text color is gray at size 12 with line height 16, while shade20 is passed
                // through t_2 as a separate color. The surrounding box was drawn with shade18.
                a.a_2.c(text, fontSize, null, textColor, lineHeightUnit, t_2(backgroundColor), composer, 24624)
                composer.p(true)
            }
            val scope: h0_2? = composer.r()
            if (scope != null) {
                scope.d = { c: Any?, _: Any? -> emergencyDismissNote(changed or 1, c as p_2) }
            }
        }

        // Row with the title, description and switch of the emergency dismiss setting.
        @JvmStatic
        fun emergencyDismissToggleRow(enabled: Boolean, onEnabledChange: (Boolean) -> Unit, composer: p_2, changed: Int) {
            composer.S(1647995585)
            // Same mask layout as emergencyDismissSection: mask 6 for enabled, 0x30 for
            // onEnabledChange, and the skip test on 0x13 == 18.
            var dirty = if ((changed and 6) == 0) (if (composer.g(enabled)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onEnabledChange)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.L()
            } else {
                val baseModifier = h0.l_2.a
                val rowPolicy: a0_2 = Y_2.a(C.j_2.a, h0.b_2.j, composer, 0)
                val rowKeyHash = composer.P
                val rowLocalMap: d0_2 = composer.m()
                val rowModifier: h0.o_2 = h0.a_2.d(composer, baseModifier)
                // The factory and the G0.i setters are read once and reused for both nested
                // blocks, the outer row and the inner column.
                val factory: G0.n_2 = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                val setMeasurePolicy: G0.h_2 = G0.i.e
                V.d_2.U(composer, rowPolicy, setMeasurePolicy)
                val setLocalMap: G0.h_2 = G0.i.d
                V.d_2.U(composer, rowLocalMap, setLocalMap)
                val setCompositeKeyHash: G0.h_2 = G0.i.f
                if (composer.O || composer.G() != rowKeyHash) {
                    t.o_2.m(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                }
                val setModifier: G0.h_2 = G0.i.c
                V.d_2.U(composer, rowModifier, setModifier)
                // The inner column's modifier is derived from the plain base modifier by b0_2.a
                // with b0_2.a_4, not from the row's materialized modifier.
                val weightModifier: h0.o_2 = b0_2.a(b0_2.a_4, baseModifier)
                val columnPolicy: w_2 = u_2.a(C.j_2.g(4f), h0.b_2.m, composer, 6)
                val columnKeyHash = composer.P
                val columnLocalMap: d0_2 = composer.m()
                val columnModifier: h0.o_2 = h0.a_2.d(composer, weightModifier)
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, columnPolicy, setMeasurePolicy)
                V.d_2.U(composer, columnLocalMap, setLocalMap)
                if (composer.O || composer.G() != columnKeyHash) {
                    t.o_2.m(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                }
                V.d_2.U(composer, columnModifier, setModifier)
                m_2.s(S7.l_2.K(2131886226, composer), null, 0L, null, 0, 0, composer, 0, 62)
                m_2.e(S7.l_2.K(2131886225, composer), null, ColorPalette.gray, null, 0, 0, composer, 0, 58)
                // This p(true) closes the inner column. The switch call that follows is therefore
                // a sibling of the column inside the row, and the second p(true) closes the row.
                composer.p(true)
                // The switch takes enabled and onEnabledChange in its first two positions, so
                // dirty and 0x7e passes their bits in place. false, false and 12 are fixed.
                h4.i.f(enabled, onEnabledChange, false, false, composer, dirty and 0x7e, 12)
                composer.p(true)
            }
            val scope: h0_2? = composer.r()
            if (scope != null) {
                scope.d = { c: Any?, _: Any? -> emergencyDismissToggleRow(enabled, onEnabledChange, c as p_2, changed or 1) }
            }
        }

        /**
         * The setting's switch (R8's Oa.c_2). Turning it on without [withoutAd] (the route's flag)
         * first shows an interstitial behind the blocking dialog; the setting is saved once the ad
         * is gone or failed.
         */
        private fun emergencyDismissToggle(
            withoutAd: Boolean, viewModel: EmergencyDismissSettingViewModel, launcher: InterstitialAdLoader, showDialog: X_2<Any?>,
        ): (Boolean) -> Unit = { on ->
            val save = { viewModel.viewModelScope.launch { viewModel.appSettingPreference.setEmergencyDismissAvailable(on) }; Unit }
            if (!on || withoutAd) {
                // Turning the setting off, or on with withoutAd true, saves at once with no dialog
                // and no ad. save launches setEmergencyDismissAvailable(on) in viewModelScope, so
                // it returns before the write is done, and the write stops if that scope is
                // cancelled.
                save()
            } else {
                // The dialog flag is raised before loadAd is called, so blockingDialog is up while
                // loading. Both callbacks lower it before doing anything else.
                showDialog.value = true
                // The first callback passes empty lambdas as accept's first two arguments and save
                // as both of its last two. The second callback calls save directly. The flag stays
                // true until one of the two callbacks runs.
                launcher.loadAd({ showDialog.value = false; launcher.accept({}, {}, save, save) }, { showDialog.value = false; save() })
            }
        }

        // Emergency dismiss setting screen with a back bar, the setting section and a back handler.
        @JvmStatic
        fun emergencyDismissSettingScreen(
            viewModel: EmergencyDismissSettingViewModel?,
            enabled: Boolean,
            onNavigateToBack: () -> Unit,
            composer: p_2,
            changed: Int
        ) {
            composer.S(-1186993229)
            // viewModel's slot (mask 6) is never checked: when empty it is just marked 2. enabled
            // uses mask 0x30 (32 or 16) and onNavigateToBack uses mask 0x180 (256 or 128).
            var dirty = if ((changed and 6) == 0) changed or 2 else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(enabled)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onNavigateToBack)) 256 else 128)
            }
            val currentViewModel: EmergencyDismissSettingViewModel?
            if ((dirty and 0x93) == 146 && composer.x()) {
                composer.L()
                currentViewModel = viewModel
            } else {
                composer.N()
                val resolvedDirty: Int
                val resolvedViewModel: EmergencyDismissSettingViewModel
                // With bit 0 set and composer.w() false, the passed viewModel is reused, and the
                // cast to the non-null type throws if it is null. Otherwise a view model is
                // resolved from the ViewModelStoreOwner returned by b2.b_2.a.
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.L()
                    resolvedDirty = dirty and 0xe.inv()
                    resolvedViewModel = viewModel as EmergencyDismissSettingViewModel
                } else {
                    composer.R(1890788296)
                    // A missing owner fails here with IllegalStateException, before any factory or
                    // extras are built.
                    val owner: e0_2 = b2.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory: u8.f_2 = m_2.Z(owner, composer)
                    composer.R(1729797275)
                    // An owner implementing HasDefaultViewModelProviderFactory contributes its
                    // default creation extras; any other owner gets CreationExtras.Empty.
                    val extras: l0_2 = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                    val created: ViewModel = Ca.h_2.l0(EmergencyDismissSettingViewModel::class.java, owner, factory, extras, composer)
                    composer.p(false)
                    composer.p(false)
                    resolvedViewModel = created as EmergencyDismissSettingViewModel
                    // 0xe.inv() clears bits 1 to 3, the viewModel slot, so later masks see only
                    // enabled and onNavigateToBack. Example: dirty 146 becomes 144.
                    resolvedDirty = dirty and 0xe.inv()
                }
                composer.q()
                // The rerun lambda at the end passes currentViewModel back. A rerun, which has bit
                // 0 set, can then take the reuse branch with this resolved instance.
                currentViewModel = resolvedViewModel
                composer.Q(667249353)
                var dialogSlot = composer.G()
                val empty = V.l_2.a
                // The dialog flag holder is created once with false and kept. The same holder goes
                // to emergencyDismissToggle, which sets it around the ad.
                if (dialogSlot == empty) {
                    dialogSlot = V.d_2.N(false, Q.f)
                    composer.a0(dialogSlot)
                }
                val showDialog = dialogSlot as X_2<Any?>
                // blockingDialog is emitted only while the value read through t.o_2.g is true.
                if (t.o_2.g(composer, false, 667250557, showDialog) as Boolean) {
                    blockingDialog(0, composer)
                }
                composer.p(false)
                val baseModifier = h0.l_2.a
                val background: h0.o_2 = androidx.compose.foundation.a_2.b(baseModifier, ColorPalette.shade18, o0.o_2.a)
                val spacing = 16f
                // spacing 16f is passed once to a_2.n, with 13 as the last argument, and again to
                // c_2.h for the C.c_2.a call after the top bar.
                val modifier: h0.o_2 = androidx.compose.foundation.layout.a_2.n(background, 0.0f, spacing, 0.0f, 0.0f, 13)
                val measurePolicy: w_2 = u_2.a(C.j_2.c, h0.b_2.m, composer, 0)
                val compositeKeyHash = composer.P
                val localMap: d0_2 = composer.m()
                val materialized: h0.o_2 = h0.a_2.d(composer, modifier)
                val nodeFactory: G0.n_2 = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, measurePolicy, G0.i.e)
                V.d_2.U(composer, localMap, G0.i.d)
                val setCompositeKeyHash: G0.h_2 = G0.i.f
                if (composer.O || composer.G() != compositeKeyHash) {
                    t.o_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                V.d_2.U(composer, materialized, G0.i.c)
                // (resolvedDirty shr 6) and 0xe moves onNavigateToBack's bits into backTopBar's
                // first slot: 256 shr 6 = 4 and 128 shr 6 = 2, the two values backTopBar works
                // with.
                backTopBar(onNavigateToBack, composer, (resolvedDirty shr 6) and 0xe)
                C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(baseModifier, spacing))
                // The switch shows the value collected from dismissEnabledFlow, not the enabled
                // parameter. enabled reaches emergencyDismissToggle only as withoutAd.
                val enabledState: O0_2 = V.d_2.w(resolvedViewModel.dismissEnabledFlow, composer)
                val context = composer.k(LocalContext) as Context
                composer.Q(-799477258)
                var launcherSlot = composer.G()
                if (launcherSlot == empty) {
                    // The context is cast to Activity, so this throws ClassCastException if
                    // LocalContext holds anything else. The loader, built with
                    // AdConfig.EMERGENCY_DISMISS_SETTING and false, is created once and reused.
                    val activity = context as Activity
                    val setting = AdConfig.EMERGENCY_DISMISS_SETTING
                    launcherSlot = InterstitialAdLoader(activity, setting, false)
                    composer.a0(launcherSlot)
                }
                val launcher = launcherSlot as InterstitialAdLoader
                composer.p(false)
                val isEnabled = enabledState.value as Boolean
                composer.Q(-799470464)
                // Kotlin's Boolean or does not short-circuit, so both composer.h calls run on
                // every pass. The lambda is rebuilt when enabled's slot holds 32 or either call is
                // true. Example: resolvedDirty 144 gives 144 and 0x70 = 16, so only the two h
                // calls decide.
                val toggleChanged = ((resolvedDirty and 0x70) == 32) or composer.h(resolvedViewModel) or composer.h(launcher)
                var toggleSlot = composer.G()
                if (toggleChanged || toggleSlot == empty) {
                    toggleSlot = emergencyDismissToggle(enabled, resolvedViewModel, launcher, showDialog)
                    composer.a0(toggleSlot)
                }
                val onToggle = toggleSlot as (Boolean) -> Unit
                composer.p(false)
                // The section gets 0 as its mask, so it checks both of its own parameters.
                emergencyDismissSection(isEnabled, onToggle, composer, 0)
                composer.p(true)
                composer.Q(667292893)
                // The back lambda is rebuilt only when onNavigateToBack's slot holds exactly 256.
                // Otherwise the stored one is handed to r4.f_2.a with false, 0 and 1.
                val backChanged = (resolvedDirty and 0x380) == 256
                var backSlot = composer.G()
                if (backChanged || backSlot == empty) {
                    backSlot = { onNavigateToBack() }
                    composer.a0(backSlot)
                }
                val onBack = backSlot as () -> Unit
                composer.p(false)
                r4.f_2.a(false, onBack, composer, 0, 1)
            }
            val scope: h0_2? = composer.r()
            if (scope != null) {
                // The rerun passes currentViewModel rather than the original viewModel argument,
                // so a null first argument is replaced by the instance resolved above.
                scope.d = { c: Any?, _: Any? -> emergencyDismissSettingScreen(currentViewModel, enabled, onNavigateToBack, c as p_2, changed or 1) }
            }
        }

        // Top bar with a back icon button.
        @JvmStatic
        fun backTopBar(onBack: () -> Unit, composer: p_2, changed: Int) {
            composer.S(748113846)
            // One parameter: onBack's slot gets 4 or 2 from composer.h.
            // emergencyDismissSettingScreen fills this slot itself by shifting its own bits, in
            // which case composer.h is not called.
            val dirty = if ((changed and 6) == 0) (if (composer.h(onBack)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.x()) {
                composer.L()
            } else {
                val baseModifier = h0.l_2.a
                val modifier: h0.o_2 = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.a, 8f, 0.0f, 2)
                val measurePolicy: a0_2 = Y_2.a(C.j_2.a, h0.b_2.j, composer, 0)
                val compositeKeyHash = composer.P
                val localMap: d0_2 = composer.m()
                val materialized: h0.o_2 = h0.a_2.d(composer, modifier)
                val factory: G0.n_2 = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, measurePolicy, G0.i.e)
                V.d_2.U(composer, localMap, G0.i.d)
                val setCompositeKeyHash: G0.h_2 = G0.i.f
                if (composer.O || composer.G() != compositeKeyHash) {
                    t.o_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                V.d_2.U(composer, materialized, G0.i.c)
                val icon: u0.g_2 = u0.g_2("<")
                val iconModifier: h0.o_2 = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.h(baseModifier, 48f), 12f)
                composer.Q(220251865)
                // (dirty and 0xe) == 4 only when onBack's slot holds 4, including a 4 produced by
                // the caller's 256 shr 6. A mark of 2 keeps the stored click lambda.
                val backChanged = (dirty and 0xe) == 4
                var clickSlot = composer.G()
                if (backChanged || clickSlot == V.l_2.a) {
                    clickSlot = { onBack() }
                    composer.a0(clickSlot)
                }
                val onClick = clickSlot as () -> Unit
                composer.p(false)
                // The icon is built from the string "<" and tinted ColorPalette.white. The click
                // lambda is attached through androidx.compose.foundation.a_2.d on the modifier
                // that starts from 48f and then gets 12f.
                E_2.b(icon, androidx.compose.foundation.a_2.d(7, iconModifier, null, onClick, false), ColorPalette.white, composer, 48, 0)
                composer.p(true)
            }
            val scope: h0_2? = composer.r()
            if (scope != null) {
                scope.d = { c: Any?, _: Any? -> backTopBar(onBack, c as p_2, changed or 1) }
            }
        }

        // Dialog that cannot be dismissed by back press or outside click.
        @JvmStatic
        fun blockingDialog(changed: Int, composer: p_2) {
            composer.S(-1113057262)
            if (changed == 0 && composer.x()) {
                composer.L()
            } else {
                composer.Q(-38194639)
                // The dismiss lambda is created once and does nothing, so a dismiss request leaves
                // the dialog up. Only the flag holder in emergencyDismissSettingScreen removes it.
                var dismissSlot = composer.G()
                if (dismissSlot == V.l_2.a) {
                    dismissSlot = {}
                    composer.a0(dismissSlot)
                }
                val onDismissRequest = dismissSlot as () -> Unit
                composer.p(false)
                // Each run of the content lambda reads R.string.loading from the host context of
                // the composer it receives. The flags given to g1.t_2 are all false.
                Ca.h_2.j(onDismissRequest, g1.t_2(false, false, false), d0.a_2(-1113057263, { c: Any?, _: Any? -> (c as p_2).emitText(c.host.context.getString(R.string.loading), null) }, false), composer, 438)
            }
            val scope: h0_2? = composer.r()
            if (scope != null) {
                scope.d = { c: Any?, _: Any? -> blockingDialog(changed or 1, c as p_2) }
            }
        }

        // Two tabs showing the start and end time; the selected one is highlighted.
        @JvmStatic
        fun timeRangeSelector(
            selected: LockFrequency,
            startTime: String,
            endTime: String,
            onSelect: (LockFrequency) -> Unit,
            modifier: h0.o_2,
            composer: p_2,
            changed: Int
        ) {
            composer.S(838777045)
            // Five slots of three bits each: selected mask 6 (4 or 2), startTime 0x38 (32 or 16),
            // endTime 0x1c0 (256 or 128), onSelect 0xe00 (2048 or 1024) and modifier 0x7000 (16384
            // or 8192). A slot the caller already filled is not checked again.
            var dirty = if ((changed and 6) == 0) (if (composer.f(selected)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(startTime)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(endTime)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(onSelect)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 16384 else 8192)
            }
            // 0x2493 = 9363 keeps bit 0 and each slot's low bit. 9362 = 8192 + 1024 + 128 + 16 + 2
            // means every slot carries its lower mark with bit 0 clear. Example: changed = 0 with
            // all five checks false gives exactly 9362.
            if ((dirty and 0x2493) == 9362 && composer.x()) {
                composer.L()
            } else {
                val measurePolicy: a0_2 = Y_2.a(C.j_2.g(12f), h0.b_2.j, composer, 6)
                val compositeKeyHash = composer.P
                val localMap: d0_2 = composer.m()
                val materialized: h0.o_2 = h0.a_2.d(composer, modifier)
                val factory: G0.n_2 = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, measurePolicy, G0.i.e)
                V.d_2.U(composer, localMap, G0.i.d)
                val setCompositeKeyHash: G0.h_2 = G0.i.f
                if (composer.O || composer.G() != compositeKeyHash) {
                    t.o_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                V.d_2.U(composer, materialized, G0.i.c)
                val rowScope: b0_2 = b0_2.a_4
                val startLabel = S7.l_2.K(2131886606, composer)
                // isStart and isEnd compare selected with START and END separately, so the two
                // tabs are marked independently.
                val isStart = selected == LockFrequency.START
                val baseModifier = h0.l_2.a
                val startModifier: h0.o_2 = b0_2.a(rowScope, baseModifier)
                composer.Q(225670736)
                // 0x1c00 holds onSelect's slot plus bit 12, and both tab lambdas are rebuilt only
                // when it equals exactly 2048. With LockTimerSection's 27648 it is 3072, so the
                // stored lambdas stay.
                val onSelectBits = dirty and 0x1c00
                val startChanged = onSelectBits == 2048
                var startSlot = composer.G()
                val empty = V.l_2.a
                if (startChanged || startSlot == empty) {
                    startSlot = { onSelect(LockFrequency.START) }
                    composer.a0(startSlot)
                }
                val onStartClick = startSlot as () -> Unit
                composer.p(false)
                // dirty and 0x70 forwards startTime's bits (16 or 32) to h4.i.l, whose second
                // position is the time text.
                h4.i.l(startLabel, startTime, isStart, startModifier, onStartClick, composer, dirty and 0x70)
                val endLabel = S7.l_2.K(2131886230, composer)
                val isEnd = selected == LockFrequency.END
                val endModifier: h0.o_2 = b0_2.a(rowScope, baseModifier)
                composer.Q(225678510)
                val endChanged = onSelectBits == 2048
                var endSlot = composer.G()
                if (endChanged || endSlot == empty) {
                    endSlot = { onSelect(LockFrequency.END) }
                    composer.a0(endSlot)
                }
                val onEndClick = endSlot as () -> Unit
                composer.p(false)
                // (dirty shr 3) and 0x70 moves endTime's bits from 128 or 256 down to 16 or 32.
                // These are the positions startTime's bits used, since endTime takes the same
                // second position in this call.
                h4.i.l(endLabel, endTime, isEnd, endModifier, onEndClick, composer, (dirty shr 3) and 0x70)
                composer.p(true)
            }
            val scope: h0_2? = composer.r()
            if (scope != null) {
                scope.d = { c: Any?, _: Any? -> timeRangeSelector(selected, startTime, endTime, onSelect, modifier, c as p_2, changed or 1) }
            }
        }

        // Screen for choosing the start and end time of a reserved lock.
        @JvmStatic
        fun LockTimerSection(viewModel: OnboardingViewModel, onFinish: () -> Unit, composer: p_2, changed: Int) {
            composer.S(-1734999097)
            val viewModelDirty = if ((changed and 6) == 0) (if (composer.h(viewModel)) 4 else 2) or changed else changed
            // Mask layout: viewModel in mask 6 (4 or 2) and onFinish in mask 0x30 (32 or 16).
            // Example: changed = 0 with both checks false gives 18, which the test below compares
            // against 0x13.
            val dirty = if ((changed and 0x30) == 0) viewModelDirty or (if (composer.h(onFinish)) 32 else 16) else viewModelDirty
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.L()
            } else {
                val unit = C_2.a
                composer.Q(-1805367722)
                var startSlot = composer.G()
                val empty = V.l_2.a
                if (startSlot == empty) {
                    // The TimeSettingLogger built with 2 and null is created once and handed, with
                    // C_2.a, to V.d_2.e. Since the slot keeps the instance, the same object is
                    // passed on every pass.
                    startSlot = TimeSettingLogger(2, null)
                    composer.a0(startSlot)
                }
                val startEffect = startSlot as (Any?, Any?) -> Any?
                composer.p(false)
                V.d_2.e(composer, unit, startEffect)
                val baseModifier = h0.l_2.a
                val boxModifier: h0.o_2 = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.c_2.c, 0.0f, 48f, 0.0f, 0.0f, 13
                )
                val boxPolicy: F_2 = q_2.e(h0.b_2.a, false)
                val boxKeyHash = composer.P
                val boxLocalMap: d0_2 = composer.m()
                val boxMaterialized: h0.o_2 = h0.a_2.d(composer, boxModifier)
                val factory: G0.n_2 = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                val setMeasurePolicy: G0.h_2 = G0.i.e
                V.d_2.U(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap: G0.h_2 = G0.i.d
                V.d_2.U(composer, boxLocalMap, setLocalMap)
                val setCompositeKeyHash: G0.h_2 = G0.i.f
                if (composer.O || composer.G() != boxKeyHash) {
                    t.o_2.m(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
                }
                val setModifier: G0.h_2 = G0.i.c
                V.d_2.U(composer, boxMaterialized, setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                // The ReservedLock is fetched on every pass. It is the one source for both time
                // texts, the picker values, the duration text, canSave and the save lambda.
                val lock: ReservedLock = viewModel.getReservedLock()
                val columnPolicy: w_2 = u_2.a(C.j_2.c, h0.b_2.m, composer, 0)
                val columnKeyHash = composer.P
                val columnLocalMap: d0_2 = composer.m()
                val columnMaterialized: h0.o_2 = h0.a_2.d(composer, baseModifier)
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, columnPolicy, setMeasurePolicy)
                V.d_2.U(composer, columnLocalMap, setLocalMap)
                if (composer.O || composer.G() != columnKeyHash) {
                    t.o_2.m(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                }
                V.d_2.U(composer, columnMaterialized, setModifier)
                val padding = 24f
                // The header gets mask 6, so it skips its own check of the modifier. The padding
                // value 24f appears in three of the four arguments to a_2.n, with 2.
                reservedLockHeader(androidx.compose.foundation.layout.a_2.n(baseModifier, padding, 0.0f, padding, padding, 2), composer, 6)
                composer.Q(-1631727462)
                var selectionSlot = composer.G()
                if (selectionSlot == empty) {
                    // The selection starts at START in a holder created once. Changing it switches
                    // which side the controls below edit.
                    selectionSlot = V.d_2.N(LockFrequency.START, Q.f)
                    composer.a0(selectionSlot)
                }
                val selection = selectionSlot as X_2<Any?>
                composer.p(false)
                val selected = selection.value as LockFrequency
                val startMinute = lock.startMinute
                // Hours are unpadded and minutes are padded to two digits: startHour 7 with
                // startMinute 5 gives "7:05", and endHour 23 with endMinute 0 gives "23:00".
                // String.format uses the default locale.
                val startText = String.format("%d:%02d", lock.startHour, startMinute)
                val endHour = lock.endHour
                val endMinute = lock.endMinute
                val endText = String.format("%d:%02d", endHour, endMinute)
                composer.Q(-1631717632)
                var selectSlot = composer.G()
                if (selectSlot == empty) {
                    // The select lambda is created once and only writes the holder; it never
                    // touches the view model.
                    selectSlot = { frequency: LockFrequency -> selection.value = frequency }
                    composer.a0(selectSlot)
                }
                val onSelect = selectSlot as (LockFrequency) -> Unit
                composer.p(false)
                // 27648 = 16384 + 8192 + 2048 + 1024 fills the onSelect and modifier slots. With
                // the three other checks false, dirty becomes 27794, and 27794 and 0x2493 = 9362,
                // so the selector's skip test can pass.
                timeRangeSelector(selected, startText, endText, onSelect, androidx.compose.foundation.layout.a_2.k(baseModifier, padding, 16f), composer, 27648)
                C.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(baseModifier, 32f))
                val currentSelection = selection.value as LockFrequency
                val centerHorizontally: h0.e_2 = h0.b_2.n
                // START edits the start side, and every other value, END included, takes the end
                // branch. Both branches make the same call, differing only in the bound updaters
                // and the lock values passed.
                when (currentSelection) {
                    LockFrequency.START -> {
                        composer.Q(956572723)
                        composer.Q(-1631706905)
                        val hourChanged = composer.h(viewModel)
                        var hourSlot = composer.G()
                        if (hourChanged || hourSlot == empty) {
                            // These are bound references to this viewModel, so the hour and minute
                            // callbacks call updateStartHour and updateStartMinute directly. They
                            // are rebuilt whenever composer.h(viewModel) is true.
                            val hourReference = viewModel::updateStartHour
                            composer.a0(hourReference)
                            hourSlot = hourReference
                        }
                        val hourFunction = hourSlot as kotlin.reflect.KFunction<*>
                        composer.p(false)
                        composer.Q(-1631705143)
                        val minuteChanged = composer.h(viewModel)
                        var minuteSlot = composer.G()
                        if (minuteChanged || minuteSlot == empty) {
                            val minuteReference = viewModel::updateStartMinute
                            composer.a0(minuteReference)
                            minuteSlot = minuteReference
                        }
                        val minuteFunction = minuteSlot as kotlin.reflect.KFunction<*>
                        composer.p(false)
                        val element = HorizontalAlignElement(centerHorizontally)
                        val onHourChange = hourFunction as (Int) -> Unit
                        val onMinuteChange = minuteFunction as (Int) -> Unit
                        val minute = lock.startMinute
                        // The hour and minute passed are those of the lock read at the top of this
                        // pass. Edits reach the lock only through the view model and are read back
                        // by the next getReservedLock().
                        android.support.v4.media.session.a_2.g(onHourChange, onMinuteChange, element, lock.startHour, minute, 0, composer, 0, 32)
                        composer.p(false)
                    }
                    else -> {
                        composer.Q(956878011)
                        composer.Q(-1631697179)
                        val hourChanged = composer.h(viewModel)
                        var hourSlot = composer.G()
                        if (hourChanged || hourSlot == empty) {
                            // Same pattern as the start branch, bound to updateEndHour and
                            // updateEndMinute and passing the end hour and minute.
                            hourSlot = viewModel::updateEndHour
                            composer.a0(hourSlot)
                        }
                        val hourFunction = hourSlot as kotlin.reflect.KFunction<*>
                        composer.p(false)
                        composer.Q(-1631695481)
                        val minuteChanged = composer.h(viewModel)
                        var minuteSlot = composer.G()
                        if (minuteChanged || minuteSlot == empty) {
                            val minuteReference = viewModel::updateEndMinute
                            composer.a0(minuteReference)
                            minuteSlot = minuteReference
                        }
                        val minuteFunction = minuteSlot as kotlin.reflect.KFunction<*>
                        composer.p(false)
                        val element = HorizontalAlignElement(centerHorizontally)
                        val onHourChange = hourFunction as (Int) -> Unit
                        val onMinuteChange = minuteFunction as (Int) -> Unit
                        val minute = lock.endMinute
                        android.support.v4.media.session.a_2.g(onHourChange, onMinuteChange, element, lock.endHour, minute, 0, composer, 0, 32)
                        composer.p(false)
                    }
                }
                composer.p(true)
                // The bottom column is positioned inside the box through boxScope.a(h0.b_2.h),
                // with 20f and the 24f padding value, and centers its children horizontally.
                val bottomModifier: h0.o_2 = androidx.compose.foundation.layout.a_2.k(boxScope.a(h0.b_2.h), 20f, padding)
                val bottomPolicy: w_2 = u_2.a(C.j_2.g(12f), centerHorizontally, composer, 54)
                val bottomKeyHash = composer.P
                val bottomLocalMap: d0_2 = composer.m()
                val bottomMaterialized: h0.o_2 = h0.a_2.d(composer, bottomModifier)
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, bottomPolicy, setMeasurePolicy)
                V.d_2.U(composer, bottomLocalMap, setLocalMap)
                if (composer.O || composer.G() != bottomKeyHash) {
                    t.o_2.m(bottomKeyHash, composer, bottomKeyHash, setCompositeKeyHash)
                }
                V.d_2.U(composer, bottomMaterialized, setModifier)
                composer.Q(482623641)
                val info: TimerInfo = lock.timerInfo
                val hours = info.hour
                val durationText: String
                // Examples: hours 24 gives resource 2131886634 whatever the minutes. Hours 1 with
                // minutes 30 gives 2131886216 with (1, 30), and hours 2 with minutes 0 gives
                // 2131886215 with (2). Hours 0 with minutes 45 gives 2131886217 with (45), and
                // hours 0 with minutes 0 also lands there with (0).
                if (hours == 24) {
                    durationText = P8.b_2.h(composer, 87215283, 2131886634, composer, false)
                } else {
                    val minutes = info.minute
                    if (hours > 0 && minutes > 0) {
                        composer.Q(87219112)
                        durationText = S7.l_2.L(2131886216, arrayOf<Any?>(hours, minutes), composer)
                        composer.p(false)
                    } else if (hours > 0) {
                        composer.Q(87224605)
                        durationText = S7.l_2.L(2131886215, arrayOf<Any?>(hours), composer)
                        composer.p(false)
                    } else {
                        composer.Q(87228319)
                        durationText = S7.l_2.L(2131886217, arrayOf<Any?>(minutes), composer)
                        composer.p(false)
                    }
                }
                composer.p(false)
                m_2.b(durationText, null, ColorPalette.gray, null, 0, 0, composer, 0, 58)
                // Saving is only possible when start and end time differ.
                val canSave: Boolean
                // startMinute was read from the same lock above. Example: 22:00 to 22:00 gives
                // false, and 22:00 to 6:30 gives true. Only equality is tested, so an end earlier
                // than the start is accepted.
                if (lock.startHour == endHour && startMinute == endMinute) {
                    canSave = false
                } else {
                    canSave = true
                }
                val saveLabel = S7.l_2.K(2131886471, composer)
                val buttonSize = B_2.LARGE
                // canSave chooses between PRIMARY and NONE and is also passed as the seventh
                // argument of y0.c_2.f.
                val buttonStyle = if (canSave) A_2.PRIMARY else A_2.NONE
                val buttonWidth = ButtonStyle.FILL
                composer.Q(-1631667667)
                // The save lambda is rebuilt when onFinish's slot holds 32 or composer.h(lock) is
                // true, so it captures the current lock together with onFinish.
                // DeferredActionLambda gets 6 as its first argument.
                val saveChanged = ((dirty and 0x70) == 32) or composer.h(lock)
                var saveSlot = composer.G()
                if (saveChanged || saveSlot == empty) {
                    saveSlot = DeferredActionLambda(6, lock, onFinish)
                    composer.a0(saveSlot)
                }
                val onSave = saveSlot as () -> Unit
                composer.p(false)
                y0.c_2.f(saveLabel, buttonSize, buttonStyle, buttonWidth, onSave, null, canSave, composer, 3120, 32)
                // The first p(true) closes the bottom column and the second closes the outer box
                // opened at the top.
                composer.p(true)
                composer.p(true)
            }
            val scope: h0_2? = composer.r()
            if (scope != null) {
                // Like the other reruns, this passes viewModel and onFinish unchanged with bit 0
                // set in changed.
                scope.d = { c: Any?, _: Any? -> LockTimerSection(viewModel, onFinish, c as p_2, changed or 1) }
            }
        }
    }
}
