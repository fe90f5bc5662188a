package app.home

import app.apppicker.AppPickerViewModel
import androidx.compose.foundation.layout.PaddingValues
import ads.RewardedAdLoader
import app.applock.AppListScreen
import app.applock.LockScreenContent
import app.lock.SaveLockAppsAction
import app.permission.MultiActionLambda
import app.ui.helpers.Dialogs
import compose.StateValue
import android.app.Activity
import app.applock.ApplyBlockListCoroutine
import app.di.ScreenViewModels
import kotlinx.coroutines.CoroutineScope
import pony.tothemoon.R
import runtime.UiComposer
import ui.UiModifier

/** Home screen parts. */
object HomeScreens {
    private val titles = mapOf(
        HomeDestination.HOME to R.string.lock_immediate_title,
        HomeDestination.RESERVED_LOCK to R.string.lock_reserved_title,
        HomeDestination.SETTING to R.string.lock_setting_title,
    )

    /**
     * The tab bar: one button per tab. A click hands the tab to [onSelect], or without it opens the
     * tab's `home/{destination}` route in the activity's NavHost, keeping one home entry.
     */
    @JvmStatic
    fun HomeBar(
        selected: HomeDestination, modifier: Any?, onSelect: ((HomeDestination) -> Unit)?, tint: Any?,
        composer: UiComposer, changed: Int,
    ) {
        composer.startRestartGroup(-1455416893)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(null) else composer.useNode()
        val context = composer.host.context
        val select = onSelect ?: { tab: HomeDestination ->
            (context as pony.tothemoon.focusguard.MainActivity).navController?.navigate(tab.route()) {
                popUpTo("home/{destination}") { inclusive = true }
            }
        }
        for ((tab, title) in titles) {
            composer.emitText(context.getString(title), UiModifier { select(tab) })
        }
        composer.end(true)
        composer.endRestartGroup()
    }

    /**
     * The apps an app lock blocks (route app_lock_setting/{apps}; its host is in no file): the
     * first commit's title bar (app/applock/LockScreenContent: back, title, Save through the gate
     * app/admin/ReservedLockAction) over its body (app/applock/AppListScreen: the free-user notice,
     * search, the count, the launcher apps with [apps] chosen, a tap toggling one within the
     * free-user cap). Save (SaveLockAppsAction) goes back and hands the choice to [onSelected];
     * the premium banner and the cap's dialog lead to the paywall ([onEntry]); back with unsaved
     * changes asks first (MultiActionLambda kind 9).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun AppSelectionScreen(
        apps: List<*>, modifier: Any?, onSelected: (Any?) -> Any?, onEntry: () -> Any?, onBack: () -> Any?,
        composer: UiComposer, changed: Int,
    ) {
        composer.startRestartGroup(-2092483339)
        val viewModel = ScreenViewModels.get(composer, AppPickerViewModel::class.java, 0)
        val activity = composer.host.context as Activity
        composer.launchedEffect(viewModel, ApplyBlockListCoroutine(viewModel, apps, activity, null) as suspend CoroutineScope.() -> Unit)
        val premium = screens.FlowStates.collectState(viewModel.purchaseFlow, composer).value == true
        val unlimited = composer.remember(-2092483340) { StateValue.of(false) }
        unlimited.value = premium
        val limitReached = composer.remember(-2092483341) { StateValue.of(false) }
        val offline = composer.remember(-2092483342) { StateValue.of(false) }
        val adLoading = composer.remember(-2092483343) { StateValue.of(false) }
        val discard = composer.remember(-2092483344) { StateValue.of(false) }
        val adLoader = composer.remember(-2092483345) { RewardedAdLoader(activity) }
        val state = viewModel.state
        val close = composer.remember(-2092483346, state) { { MultiActionLambda(state, onBack, discard, 9).invoke() } }
        val save = {
            SaveLockAppsAction(state, activity, viewModel, {}, { onBack(); onSelected(it) }).invoke()
        }
        r4.f_2.a(true, close::invoke, composer as V.p_2, 0, 0)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(null) else composer.useNode()
        LockScreenContent(close, unlimited, state, save, activity, adLoader, offline, adLoading).invoke(composer, 0)
        AppListScreen(state, viewModel, unlimited as V.X_2<Boolean>, { onEntry() }, limitReached).invoke(PaddingValues(), composer, 0)
        if (limitReached.value == true) Dialogs.dialog(composer, -2092483347, R.string.app_lock_limit,
            R.string.premium_upgrade to { limitReached.value = false; onEntry() }, R.string.ok to { limitReached.value = false })
        if (offline.value == true) Dialogs.dialog(composer, -2092483348, R.string.no_network, R.string.ok to { offline.value = false })
        if (adLoading.value == true) Dialogs.dialog(composer, -2092483349, R.string.loading)
        if (discard.value == true) Dialogs.dialog(composer, -2092483350, R.string.discard_changes,
            R.string.discard to { discard.value = false; onBack() }, R.string.keep_editing to { discard.value = false })
        composer.end(true)
        composer.endRestartGroup()
    }
}
