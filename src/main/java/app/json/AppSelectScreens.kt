// The allowed-apps screen (route white_app_setting) and its parts, moved unchanged out of
// app/json/AppUtils.kt (a catch-all not in the build): the screen (AppSelectScreen), its search
// section, list, empty state and row placeholder. Only names were mended, by the imports.
package app.json

import A8.l0_2
import C.u_2
import C.x_2
import H0.v0_2
import J6.u0_2
import V.Q
import V.BooleanState as X_2
import actions.ActivityAction
import actions.HideDialogAction
import ads.RewardedAdLoader as AdController
import android.app.Activity
import androidx.lifecycle.d
import app.alarm.UiCallbackAdapter as ItemCallbackLambda
import app.launcher.AppListContent
import app.launcher.AppListViewModel as AppSelectViewModel
import app.launcher.AppSearchLoading
import app.launcher.AppSearchResult
import app.launcher.AppSearchState
import app.launcher.ClearFocusGesture
import app.launcher.LockConfirmAction as ConfirmSelectionAction
import app.launcher.LockRetryAction as CloseScreenAction
import app.launcher.LockScreenContent as SearchSectionRestart
import app.launcher.LockScreenCoroutine as LoadAppsEffect
import app.launcher.LockScreenHeader as AppListRestart
import states.StateRestartLambda
import app.ui.theme.ColorPalette as AppColors
import config.RemoteFlags
import contexts.CompositionLocals as AndroidCompositionLocals_androidKt
import java.util.Locale
import onboarding.StateResetAction as DialogConfirmAction
import pony.tothemoon.core.model.AppInfo as InstalledApp
import runtime.AnyState as ParcelableSnapshotMutableState
import screens.ScreenRestartLambda

/**
 * Holds the allowed-apps screen as static functions on its companion. AppSelectScreen resolves the
 * view model and keeps its dialog states and actions across passes. It then lays out a column that
 * always starts with SearchSection, followed by one of these, chosen from the model's uiState: the
 * loading call, AppRowPlaceholder, EmptyStateView, AppList, or nothing. Every function ends by
 * giving composer.r()'s result a restart object built from its own arguments and the changed value
 * it received, not its computed flags.
 */
internal abstract class AppSelectScreens {
    companion object {

        @JvmStatic
        fun EmptyStateView(changed: Int, composer: V.p_2) {
            composer.S(-282301508)
            // With no parameter besides changed, only a changed of 0 lets composer.x() decide. Any
            // other value runs the body without calling composer.x().
            if (changed == 0 && composer.x()) {
                composer.L()
            } else {
                // The box follows the node steps shared by every layout in this class. First
                // composer.U(), then composer.l with the node factory when composer.O is true, or
                // composer.d0() otherwise. Then come the measure policy (G0.i.e), the locals
                // (G0.i.d), the hash (G0.i.f) and the modifier (G0.i.c), closed later by
                // composer.p(true).
                val fillModifier = androidx.compose.foundation.layout.c_2.c
                val boxPolicy = C.q_2.e(h0.b_2.e, false)
                val boxHash = composer.P
                val boxLocals = composer.m()
                val boxModifier = h0.a_2.d(composer, fillModifier)
                val nodeFactory = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, boxPolicy, G0.i.e)
                V.d_2.U(composer, boxLocals, G0.i.d)
                val setCompositeHash = G0.i.f
                // The hash step runs when composer.O is true or when composer.G() returns
                // something other than boxHash; a matching value leaves it alone on later passes.
                if (composer.O || composer.G() != boxHash) {
                    t.o_2.m(boxHash, composer, boxHash, setCompositeHash)
                }
                V.d_2.U(composer, boxModifier, G0.i.c)
                // AppRowPlaceholder's caption passes the same colour, alignment and trailing 0,
                // 50, but through h9.m_2.a.
                h9.m_2.x(S7.l_2.K(2131886645, composer), null, AppColors.textSecondary, a1.g_2(3), 0, 0, composer, 0, 50)
                composer.p(true)
            }
            // The restart keeps the received changed, so a restarted pass can again be skipped
            // only when that value was 0.
            composer.r()?.d = StateRestartLambda(changed, 7)
        }

        /**
         * A missing class becomes IllegalArgumentException, and each reflective construction
         * failure becomes a RuntimeException from throwInstantiationError. The class needs a
         * no-argument constructor.
         */

        @JvmStatic
        fun SearchSection(
            isLoading: Boolean,
            showHeader: Boolean,
            text: String,
            placeholder: Int,
            onAction: (String) -> Unit,
            onDismiss: () -> Unit,
            onConfirm: () -> Unit,
            onCancel: () -> Unit,
            composer: V.p_2,
            changed: Int,
        ) {
            composer.S(913285707)
            // Slot 0 holds isLoading. The caller's bits are kept when (changed and 6) is nonzero;
            // otherwise composer.g decides. For example, changed 0 with a true result gives dirty
            // 4, and a false one gives 2. Each later slot repeats this three bits higher (16/32,
            // 128/256, 1024/2048 and so on), taking the larger value when its check is true.
            var dirty = if ((changed and 6) == 0) (if (composer.g(isLoading)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(showHeader)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(text)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.d(placeholder)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(onAction)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.h(onDismiss)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.h(onConfirm)) 1048576 else 524288)
            }
            // onCancel's slot, bits 22..24, is the last one. The result is named flags, and every
            // later test and shift reads it.
            val flags = if ((0xc00000 and changed) == 0) dirty or (if (composer.h(onCancel)) 8388608 else 4194304) else dirty
            // Eight parameter slots. Skipping needs (flags and 0x492493) == 0x492492 (4793490).
            if ((flags and 0x492493) == 4793490 && composer.x()) {
                // Example: if composer.h(onAction) was true, that slot holds 16384 instead of
                // 8192, so bit 13 drops out of the masked value (0x490492) and the body runs. A
                // caller that sets bit 0 of changed also always runs the body, because bit 0 is
                // inside the mask.
                composer.L()
            } else {
                val defaultModifier = h0.l_2.a
                // AppSelectScreen's outer column is built from the same column arguments (C.j_2.c,
                // h0.b_2.m, 0).
                val columnPolicy = u_2.a(C.j_2.c, h0.b_2.m, composer, 0)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnModifier = h0.a_2.d(composer, defaultModifier)
                val nodeFactory = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                // These four setters are kept in locals, like nodeFactory, because the banner box
                // below applies them a second time.
                val setMeasurePolicy = G0.i.e
                V.d_2.U(composer, columnPolicy, setMeasurePolicy)
                val setLocals = G0.i.d
                V.d_2.U(composer, columnLocals, setLocals)
                val setCompositeHash = G0.i.f
                if (composer.O || composer.G() != columnHash) {
                    t.o_2.m(columnHash, composer, columnHash, setCompositeHash)
                }
                val setModifier = G0.i.c
                V.d_2.U(composer, columnModifier, setModifier)
                val title = S7.l_2.K(2131886657, composer)
                val actionText = S7.l_2.K(2131886580, composer)
                // Slots are moved to the callee's parameter positions. shr 15 and 0x70 takes
                // onConfirm (bits 19..21) to slot 1; shr 9 and 0xe000 takes onCancel (bits 22..24)
                // to slot 4; shl 12 and 0x70000 takes showHeader (bits 4..6) to slot 5.
                val shiftedFlags = flags shr 9
                // Worked example: with onConfirm's slot at 1048576 (bit 20), (flags shr 15) and
                // 0x70 gives 32, which is the callee's slot 1 at its larger value. shiftedFlags is
                // reused by both calls after the banner.
                S7.l_2.a(
                    null, onConfirm, title, actionText, onCancel, showHeader, composer,
                    ((flags shr 15) and 0x70) or (shiftedFlags and 0xe000) or ((flags shl 12) and 0x70000), 1
                )
                // This composer.Q and the composer.p(false) after the if both run on either path,
                // whether or not the banner is built.
                composer.Q(1784370837)
                // The banner shows only when isLoading is false, and AppSelectScreen passes
                // isPremium in that position.
                if (!isLoading) {
                    val bannerModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.a, AppColors.bannerBackground, o0.o_2.a),
                        16f, 8f
                    )
                    val boxPolicy = C.q_2.e(h0.b_2.e, false)
                    val boxHash = composer.P
                    val boxLocals = composer.m()
                    val boxModifier = h0.a_2.d(composer, bannerModifier)
                    // The banner box nests inside the column. Its composer.U() is closed by
                    // composer.p(true) before the group's composer.p(false), which keeps the calls
                    // properly nested.
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    V.d_2.U(composer, boxPolicy, setMeasurePolicy)
                    V.d_2.U(composer, boxLocals, setLocals)
                    if (composer.O || composer.G() != boxHash) {
                        t.o_2.m(boxHash, composer, boxHash, setCompositeHash)
                    }
                    V.d_2.U(composer, boxModifier, setModifier)
                    h9.m_2.e(S7.l_2.K(2131886653, composer), null, 0L, a1.g_2(3), 0, 0, composer, 0, 54)
                    composer.p(true)
                }
                composer.p(false)
                // Both calls below use this value, so changing it moves both.
                val horizontalPadding = 24f
                // The text slot (bits 7..9) moves into slot 0 and onAction (bits 13..15) into slot
                // 1; 0x180 marks the modifier slot.
                com.facebook.appevents.j_2.m(
                    text, onAction, androidx.compose.foundation.layout.a_2.j(defaultModifier, horizontalPadding), composer,
                    ((flags shr 6) and 0xe) or 0x180 or (shiftedFlags and 0x70)
                )
                // The placeholder slot (bits 10..12) moves into slot 0 and onDismiss (bits 16..18)
                // into slot 1.
                y0.c_2.t(
                    placeholder, onDismiss,
                    androidx.compose.foundation.layout.a_2.n(defaultModifier, horizontalPadding, 0.0f, horizontalPadding, 16f, 2),
                    composer, (shiftedFlags and 0xe) or 0x180 or ((flags shr 12) and 0x70)
                )
                // Closes the column opened by composer.U() above; the banner's own pair sits
                // inside it.
                composer.p(true)
            }
            // The restart gets the received changed, not flags, so every slot is checked again on
            // that pass.
            composer.r()?.d = SearchSectionRestart(isLoading, showHeader, text, placeholder, onAction, onDismiss, onConfirm, onCancel, changed)
        }

        /**
         * Rethrows VirtualMachineError (such as OutOfMemoryError), ThreadDeath and LinkageError;
         * any other Throwable returns so the caller may handle it.
         */

        @JvmStatic
        fun AppList(
            isLoading: Boolean,
            showHeader: Boolean,
            apps: List<InstalledApp>,
            selectedApps: List<InstalledApp>,
            onToggleApp: (InstalledApp) -> Unit,
            onHeaderClick: () -> Unit,
            modifier: h0.o_2,
            composer: V.p_2,
            changed: Int,
        ) {
            composer.S(747187212)
            // The slots follow SearchSection's layout: isLoading 0, showHeader 1, apps 2,
            // selectedApps 3, onToggleApp 4, onHeaderClick 5 and modifier 6 (bits 19..21).
            // Modifier is checked with composer.f and the two lists with composer.h.
            var dirty = if ((changed and 6) == 0) (if (composer.g(isLoading)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(showHeader)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(apps)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(selectedApps)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(onToggleApp)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.h(onHeaderClick)) 131072 else 65536)
            }
            val flags = if ((0x180000 and changed) == 0) dirty or (if (composer.f(modifier)) 1048576 else 524288) else dirty
            // Seven parameter slots. Skipping needs (flags and 0x92493) == 0x92492 (599186).
            if ((flags and 0x92493) == 599186 && composer.x()) {
                // Example: if composer.h(apps) was true, that slot holds 256 instead of 128, bit 7
                // leaves the masked value, and the list is composed again.
                composer.L()
            } else {
                val contentPadding = androidx.compose.foundation.layout.a_2.a(2, 24f)
                // This group holds the cached list content and is closed by composer.p(false)
                // before the list call.
                composer.Q(1759648377)
                // The list content is rebuilt when the showHeader, isLoading, onHeaderClick or
                // onToggleApp slots hold 4, or when apps or selectedApps compare as changed.
                val contentChanged = ((flags and 0x70) == 32) or ((flags and 0xe) == 4) or ((flags and 0x70000) == 131072) or
                    composer.h(apps) or composer.h(selectedApps) or ((flags and 0xe000) == 16384)
                var content = composer.G()
                // AppListContent takes its arguments in a different order from this function:
                // showHeader before isLoading, and onHeaderClick before selectedApps. When none of
                // the checks is true, the value from composer.G() is reused instead of being
                // rebuilt.
                if (contentChanged || content == V.l_2.a) {
                    val listContent = AppListContent(showHeader, isLoading, apps, onHeaderClick, selectedApps, onToggleApp)
                    composer.a0(listContent)
                    content = listContent
                }
                val listBuilder = content as Function1<*, *>
                composer.p(false)
                // (flags shr 18) and 0xe moves the modifier slot (bits 19..21) into slot 0, where
                // modifier is passed.
                w9.a_2.j(modifier, null, contentPadding, false, null, null, null, false, listBuilder, composer, ((flags shr 18) and 0xe) or 0x180, 250)
            }
            composer.r()?.d = AppListRestart(isLoading, showHeader, apps, selectedApps, onToggleApp, onHeaderClick, modifier, changed)
        }


        /**
         * Shows an image above a line of text in a column. AppSelectScreen uses it when a
         * non-blank query finds no app. Like EmptyStateView, it can be skipped only when changed
         * is 0.
         */
        @JvmStatic
        fun AppRowPlaceholder(changed: Int, composer: V.p_2) {
            composer.S(964123222)
            if (changed == 0 && composer.x()) {
                composer.L()
            } else {
                val defaultModifier = h0.l_2.a
                val paddedModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c, 20f, 48f)
                val columnPolicy = u_2.a(C.j_2.g(16f), h0.b_2.n, composer, 54)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnModifier = h0.a_2.d(composer, paddedModifier)
                val nodeFactory = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, columnPolicy, G0.i.e)
                V.d_2.U(composer, columnLocals, G0.i.d)
                val setCompositeHash = G0.i.f
                if (composer.O || composer.G() != columnHash) {
                    t.o_2.m(columnHash, composer, columnHash, setCompositeHash)
                }
                V.d_2.U(composer, columnModifier, G0.i.c)
                h9.m_2.l(
                    E4.b_2.y0(2131165487, composer, 0), androidx.compose.foundation.layout.c_2.h(defaultModifier, 80f),
                    null, null, 0.0f, null, composer, 432, 120
                )
                h9.m_2.a(S7.l_2.K(2131886652, composer), null, AppColors.textSecondary, a1.g_2(3), 0, 0, composer, 0, 50)
                composer.p(true)
            }
            composer.r()?.d = StateRestartLambda(changed, 8)
        }

        /**
         * Takes four slots: viewModel 0, isPremium 1, onNavigateToPurchase 2 (bits 7..9) and
         * onNavigateToBack 3 (bits 10..12). When the body runs, it first resolves the model. It
         * then keeps, across passes, the load block, an AdController, four boolean states
         * (loading, exit, limit message, info) and the remote flag. After making the calls for
         * each of those states that is true, it builds the column and the back handler.
         */
        @JvmStatic
        fun AppSelectScreen(
            viewModel: AppSelectViewModel?,
            isPremium: Boolean,
            onNavigateToPurchase: () -> Unit,
            onNavigateToBack: () -> Unit,
            composer: V.p_2,
            changed: Int,
        ) {
            composer.S(76552323)
            // The viewModel slot is always marked 2 without a comparison, so a different instance
            // alone never forces the body to run.
            var dirty = if ((changed and 6) == 0) changed or 2 else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(isPremium)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onNavigateToPurchase)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(onNavigateToBack)) 2048 else 1024)
            }
            // This is set on both paths and is what ScreenRestartLambda receives: the argument as
            // passed when the body is skipped, and the resolved model otherwise.
            val screenViewModel: AppSelectViewModel?
            if ((dirty and 0x493) == 1170 && composer.x()) {
                // Example: all four slots at their smaller values (2, 16, 128, 1024) mask to 0x492
                // = 1170, so only composer.x() decides. If isPremium's check was true, 32 sits
                // there instead, bit 4 drops out and the body runs.
                composer.L()
                screenViewModel = viewModel
            } else {
                // composer.N() and composer.q() bracket the model choice on both of its paths.
                composer.N()
                val flags: Int
                val model: AppSelectViewModel
                // When bit 0 of changed is set and composer.w() is false, the passed viewModel is
                // reused and must be non-null. Otherwise it comes from the nearest
                // ViewModelStoreOwner, and the call throws IllegalStateException when there is
                // none.
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.L()
                    // Clears the viewModel slot so later slot checks see only the other
                    // parameters.
                    flags = dirty and 0xe.inv()
                    model = viewModel!!
                } else {
                    // composer.R(1890788296) and composer.R(1729797275) each pair with one of the
                    // two composer.p(false) calls below, both inside the N/q bracket.
                    composer.R(1890788296)
                    val owner = b2.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = h9.m_2.Z(owner, composer)
                    composer.R(1729797275)
                    // An owner that is an androidx.lifecycle.j_2 supplies the extras through d();
                    // any other owner gets a2.a_2.c.
                    val extras: l0_2 = if (owner is androidx.lifecycle.j_2) owner.d() else a2.a_2.c
                    val created = Ca.h_2.l0(AppSelectViewModel::class.java, owner, factory, extras, composer)
                    composer.p(false)
                    composer.p(false)
                    model = created as AppSelectViewModel
                    // Slot 0 is cleared on this path as well, so from here on flags never carries
                    // a viewModel bit.
                    flags = dirty and 0xe.inv()
                }
                composer.q()
                // The cast throws ClassCastException if the local holds something that is not an
                // Activity.
                val activity = composer.k(AndroidCompositionLocals_androidKt.b) as Activity
                composer.Q(86788368)
                val effectChanged = composer.h(model) or composer.h(activity)
                var loadEffect = composer.G()
                val empty = V.l_2.a
                // LoadAppsEffect is rebuilt when either composer.h check is true; otherwise the
                // stored block is reused. Either way, V.d_2.e receives Unit as its second
                // argument.
                if (effectChanged || loadEffect == empty) {
                    loadEffect = LoadAppsEffect(model, activity, null)
                    composer.a0(loadEffect)
                }
                val loadBlock = loadEffect as Function2<*, *, *>
                composer.p(false)
                V.d_2.e(composer, Unit, loadBlock)
                composer.Q(86790132)
                var controller = composer.G()
                // AdController is created once for this slot and is not rebuilt if the activity
                // changes.
                if (controller == empty) {
                    controller = AdController(activity)
                    composer.a0(controller)
                }
                val adController = controller as AdController
                // t.o_2.f gets a key and false. Only a result equal to V.l_2.a makes a new state,
                // starting false under policy Q.f, which then goes to composer.a0. The exit, limit
                // and info states follow the same steps.
                var loadingState = t.o_2.f(86793073, composer, false)
                val policy = Q.f
                if (loadingState == empty) {
                    loadingState = V.d_2.N(false, policy)
                    composer.a0(loadingState)
                }
                val showLoading = loadingState as X_2
                // Besides this check, showLoading is used only as an argument to
                // ConfirmSelectionAction below.
                if (t.o_2.g(composer, false, 86794381, showLoading) as Boolean) {
                    u0_2.d(null, S7.l_2.K(2131886107, composer), true, null, null, null, null, false, false, null, composer, 384, 1017)
                }
                var exitState = t.o_2.f(86800369, composer, false)
                if (exitState == empty) {
                    exitState = V.d_2.N(false, policy)
                    composer.a0(exitState)
                }
                val showExitDialog = exitState as X_2
                if (t.o_2.g(composer, false, 86801944, showExitDialog) as Boolean) {
                    val title = S7.l_2.K(2131886659, composer)
                    val confirmText = S7.l_2.K(2131886201, composer)
                    val dismissText = S7.l_2.K(2131886150, composer)
                    composer.Q(86810809)
                    // 0x1c00 isolates the onNavigateToBack slot; 2048 is 4 in that slot.
                    val backChanged = (flags and 0x1c00) == 2048
                    var exitConfirm = composer.G()
                    // The confirm handler captures onNavigateToBack, so it is rebuilt when that
                    // slot holds its larger value. exitDismiss holds only showExitDialog, a kept
                    // state object, so it is built once.
                    if (backChanged || exitConfirm == empty) {
                        exitConfirm = DialogConfirmAction(onNavigateToBack, showExitDialog, 4)
                        composer.a0(exitConfirm)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onExitConfirm = exitConfirm as () -> Unit
                    var exitDismiss = t.o_2.f(86813776, composer, false)
                    if (exitDismiss == empty) {
                        exitDismiss = HideDialogAction(showExitDialog, 26)
                        composer.a0(exitDismiss)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onExitDismiss = exitDismiss as () -> Unit
                    composer.p(false)
                    // The exit call passes no message (a null second argument) but passes both
                    // handlers. The info call below passes a message but no dismiss text and no
                    // second handler.
                    u0_2.d(title, null, false, confirmText, dismissText, onExitConfirm, onExitDismiss, false, false, null, composer, 1572864, 902)
                }
                var removeAdFlag = t.o_2.f(86816025, composer, false)
                if (removeAdFlag == empty) {
                    val remoteFlags = RemoteFlags.instance
                    var enabled = false
                    try {
                        val remoteConfig = remoteFlags.remoteConfig()
                        // Locale.ROOT keeps the key stable on devices whose locale changes case
                        // mapping, such as Turkish dotted and dotless i.
                        val key = "SHOW_REMOVE_AD".lowercase(Locale.ROOT)
                        // For example, the key read here is "show_remove_ad".
                        enabled = remoteConfig.a(key)
                    } catch (e: Exception) {
                        // Stays hidden when the remote config cannot be read
                    }
                    // The flag is read only once. A failure caches false, so the remove-ad entry
                    // stays hidden for as long as this slot lives.
                    removeAdFlag = enabled
                    composer.a0(removeAdFlag)
                }
                val showRemoveAd = removeAdFlag as Boolean
                composer.p(false)
                composer.Q(86818257)
                var limitState = composer.G()
                if (limitState == empty) {
                    limitState = V.d_2.N(false, policy)
                    composer.a0(limitState)
                }
                val showLimitMessage = limitState as X_2
                if (t.o_2.g(composer, false, 86819578, showLimitMessage) as Boolean) {
                    val message = S7.l_2.K(2131886643, composer)
                    composer.Q(86823660)
                    var hideMessage = composer.G()
                    if (hideMessage == empty) {
                        // This holds only showLimitMessage, so it is built once. The same action
                        // with 26 and 28 serves the exit and info states.
                        hideMessage = HideDialogAction(showLimitMessage, 27)
                        composer.a0(hideMessage)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onMessageDismiss = hideMessage as () -> Unit
                    composer.p(false)
                    g4.b_2.c(message, onMessageDismiss, null, 0L, composer, 48)
                }
                composer.p(false)
                composer.Q(86825876)
                val activityChanged = composer.h(activity)
                var activityActionValue = composer.G()
                if (activityChanged || activityActionValue == empty) {
                    // Rebuilt when the activity changes. Its only use is as an argument to the
                    // confirm action below, whose rebuild test checks it with composer.f rather
                    // than composer.h.
                    activityActionValue = ActivityAction(6, activity)
                    composer.a0(activityActionValue)
                }
                @Suppress("UNCHECKED_CAST")
                val activityAction = activityActionValue as () -> Unit
                var infoState = t.o_2.f(86831185, composer, false)
                if (infoState == empty) {
                    infoState = V.d_2.N(false, policy)
                    composer.a0(infoState)
                }
                val showInfoDialog = infoState as X_2
                // showInfoDialog is handed only to HideDialogAction and ConfirmSelectionAction;
                // nothing else in this function touches it.
                if (t.o_2.g(composer, false, 86832670, showInfoDialog) as Boolean) {
                    val title = S7.l_2.K(2131886109, composer)
                    val message = S7.l_2.K(2131886470, composer)
                    val confirmText = S7.l_2.K(2131886488, composer)
                    composer.Q(86841619)
                    var hideInfo = composer.G()
                    if (hideInfo == empty) {
                        hideInfo = HideDialogAction(showInfoDialog, 28)
                        composer.a0(hideInfo)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onInfoDismiss = hideInfo as () -> Unit
                    composer.p(false)
                    u0_2.d(title, message, false, confirmText, null, onInfoDismiss, null, false, false, null, composer, 196608, 980)
                }
                composer.p(false)
                val focusManager = composer.k(v0_2.g) as m0.g_2
                val defaultModifier = h0.l_2.a
                // ClearFocusGesture, built from the value read through v0_2.g, wraps
                // defaultModifier with Unit as its second argument, before the AppColors.surface
                // background is added.
                val screenModifier = androidx.compose.foundation.a_2.b(
                    A0.F_2.a(defaultModifier, Unit, ClearFocusGesture(focusManager, null)), AppColors.surface, o0.o_2.a
                )
                val columnPolicy = u_2.a(C.j_2.c, h0.b_2.m, composer, 0)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnModifier = h0.a_2.d(composer, screenModifier)
                val nodeFactory = G0.i.b
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                V.d_2.U(composer, columnPolicy, G0.i.e)
                V.d_2.U(composer, columnLocals, G0.i.d)
                val setCompositeHash = G0.i.f
                if (composer.O || composer.G() != columnHash) {
                    t.o_2.m(columnHash, composer, columnHash, setCompositeHash)
                }
                V.d_2.U(composer, columnModifier, G0.i.c)
                // confirmEnabled and the query are read from the model on every composition. Any
                // state other than AppSearchResult, such as AppSearchLoading, gives an empty
                // query.
                val confirmEnabled = model.confirmEnabled.value as Boolean
                val uiState: ParcelableSnapshotMutableState = model.uiState
                val state = uiState.value as AppSearchState
                val result = if (state is AppSearchResult) state else null
                val query = result?.query ?: ""
                // Example: with three apps chosen, selectedCount is 3 and SearchSection receives 3
                // in its placeholder position.
                val selectedCount = model.selectedApps().size
                composer.Q(1283982498)
                val searchChanged = composer.h(model)
                var search = composer.G()
                // Both method references are rebuilt only when composer.h(model) is true;
                // otherwise the stored ones are passed again.
                if (searchChanged || search == empty) {
                    search = model::searchApp
                    composer.a0(search)
                }
                composer.p(false)
                @Suppress("UNCHECKED_CAST")
                val onQueryChange = search as (String) -> Unit
                composer.Q(1283983908)
                val deselectChanged = composer.h(model)
                var deselect = composer.G()
                if (deselectChanged || deselect == empty) {
                    deselect = model::deselectAll
                    composer.a0(deselect)
                }
                composer.p(false)
                @Suppress("UNCHECKED_CAST")
                val onDeselectAll = deselect as () -> Unit
                composer.Q(1283985426)
                val modelChanged = composer.h(model)
                // 0x1c00 holds the onNavigateToBack slot, and 2048 there means its check was true.
                // The exit confirm, the close button and the back handler all use this rebuild
                // test.
                val backFlags = flags and 0x1c00
                val closeChanged = modelChanged or (backFlags == 2048)
                var close = composer.G()
                if (closeChanged || close == empty) {
                    close = CloseScreenAction(model, onNavigateToBack, showExitDialog, 1)
                    composer.a0(close)
                }
                @Suppress("UNCHECKED_CAST")
                val onClose = close as () -> Unit
                composer.p(false)
                composer.Q(1283991419)
                // isPremium is captured by value, so its slot decides the rebuild. For example,
                // when composer.g(isPremium) was true the slot is 32, (flags and 0x70) == 32
                // holds, and a new ConfirmSelectionAction captures the current isPremium.
                val confirmChanged = ((flags and 0x70) == 32) or (composer.h(model) or (backFlags == 2048)) or
                    composer.f(activityAction) or composer.h(activity) or composer.h(adController)
                var confirm = composer.G()
                if (confirmChanged || confirm == empty) {
                    val confirmAction = ConfirmSelectionAction(
                        model, onNavigateToBack, isPremium, activityAction, activity, adController, showInfoDialog, showLoading
                    )
                    composer.a0(confirmAction)
                    confirm = confirmAction
                }
                @Suppress("UNCHECKED_CAST")
                val onConfirm = confirm as () -> Unit
                composer.p(false)
                // Arguments land by position. isPremium fills isLoading, confirmEnabled fills
                // showHeader, selectedCount fills placeholder, onDeselectAll fills onDismiss,
                // onClose fills onConfirm, and onConfirm fills onCancel. (flags shr 3) and 0xe
                // carries the isPremium slot into slot 0.
                SearchSection(isPremium, confirmEnabled, query, selectedCount, onQueryChange, onDeselectAll, onClose, onConfirm, composer, (flags shr 3) and 0xe)
                // limitReached comes from model.limitReachedFlow. Its value is read only in the
                // list branch, while the object itself is what the toggle's rebuild test checks.
                val limitReached = Ca.h_2.L(model.limitReachedFlow, composer)
                // uiState.value is read again here, and the branch below uses this reading, not
                // the one the query came from.
                val currentState = uiState.value as AppSearchState
                if (currentState is AppSearchLoading) {
                    composer.Q(1284033843)
                    u0_2.d(null, S7.l_2.K(2131886647, composer), true, null, null, null, null, false, false, null, composer, 384, 1017)
                    composer.p(false)
                } else {
                    // Order matters here. A non-blank query with no apps shows AppRowPlaceholder;
                    // only a blank query with no apps reaches EmptyStateView.
                    if (currentState is AppSearchResult && currentState.apps.isEmpty() && !currentState.query.isBlank()) {
                        composer.Q(1284041249)
                        AppRowPlaceholder(0, composer)
                        composer.p(false)
                    } else if (currentState is AppSearchResult && currentState.apps.isEmpty()) {
                        composer.Q(1284043871)
                        EmptyStateView(0, composer)
                        composer.p(false)
                    } else if (currentState is AppSearchResult) {
                        composer.Q(1284046200)
                        // The limit flag and model.selectedApps() are both read on each pass, with
                        // selectedApps() called again after selectedCount.
                        val isLimitReached = limitReached.value as Boolean
                        val results = currentState.apps
                        val selected = model.selectedApps()
                        composer.Q(1284052521)
                        val toggleChanged = composer.h(model) or composer.f(limitReached)
                        var toggle = composer.G()
                        // Rebuilt when model or the limitReached state object changes, so toggles
                        // consult the current limit state.
                        if (toggleChanged || toggle == empty) {
                            // The toggle holds model, limitReached and showLimitMessage.
                            // showLimitMessage is the state whose true value triggers the
                            // limit-message call above.
                            toggle = ItemCallbackLambda(model, limitReached, showLimitMessage, 4)
                            composer.a0(toggle)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onToggleApp = toggle as (InstalledApp) -> Unit
                        composer.p(false)
                        // showRemoveAd fills isLoading and isLimitReached fills showHeader. The
                        // shl 9 carries the onNavigateToPurchase slot (bits 7..9) into the
                        // onHeaderClick slot (bits 16..18).
                        AppList(
                            showRemoveAd, isLimitReached, results, selected, onToggleApp, onNavigateToPurchase,
                            x_2.a(defaultModifier), composer, ((flags shl 9) and 0x70000) or 6
                        )
                        composer.p(false)
                    } else {
                        // Any other AppSearchState leaves only the composer.Q and
                        // composer.p(false) calls.
                        composer.Q(1284064882)
                        composer.p(false)
                    }
                }
                // Closes the outer column; the back handler is added after it, outside the column.
                composer.p(true)
                composer.Q(86939423)
                // Uses the same CloseScreenAction as the close button, with 2 instead of 1 as its
                // last argument, and is rebuilt when model or onNavigateToBack changes.
                val backHandlerChanged = composer.h(model) or (backFlags == 2048)
                var back = composer.G()
                if (backHandlerChanged || back == empty) {
                    back = CloseScreenAction(model, onNavigateToBack, showExitDialog, 2)
                    composer.a0(back)
                }
                @Suppress("UNCHECKED_CAST")
                val onBack = back as () -> Unit
                composer.p(false)
                // Unlike HomeScreens, which passes true with its close action, this call passes
                // false with onBack and ends with 0, 1.
                r4.f_2.a(false, onBack, composer, 0, 1)
                // ScreenRestartLambda gets this resolved model but the original changed. On
                // restart, the model is reused only when that changed has bit 0 set and
                // composer.w() is false; otherwise the owner lookup runs again.
                screenViewModel = model
            }
            composer.r()?.d = ScreenRestartLambda(screenViewModel, isPremium, onNavigateToPurchase, onNavigateToBack, changed, 2)
        }
    }
}
