package app.home

import app.apppicker.AppPickerViewModel
import app.apppicker.AppSelectionState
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
     * The apps an app lock blocks (route app_lock_setting/{apps}): the launcher apps with [apps]
     * selected, a click toggles one. Save goes back and hands the selection to [onSelected];
     * without premium a button leads to the paywall ([onEntry]).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun AppSelectionScreen(
        apps: List<*>, modifier: Any?, onSelected: (Any?) -> Any?, onEntry: () -> Any?, onBack: () -> Any?,
        composer: UiComposer, changed: Int,
    ) {
        composer.startRestartGroup(-2092483339)
        val viewModel = ScreenViewModels.get(composer, AppPickerViewModel::class.java, 0)
        val context = composer.host.context
        composer.launchedEffect(viewModel, ApplyBlockListCoroutine(viewModel, apps, context as Activity, null) as suspend CoroutineScope.() -> Unit)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(null) else composer.useNode()
        composer.emitText(context.getString(R.string.app_select_title), null)
        if (viewModel.purchaseFlow.value != true) composer.emitText(context.getString(R.string.premium_upgrade), UiModifier { onEntry() })
        val state = viewModel.state as? AppSelectionState
        for (app in state?.filteredApps.orEmpty()) {
            val isSelected = app in state!!.selectedApps
            composer.emitText((if (isSelected) "[x] " else "[ ] ") + app.name, UiModifier {
                viewModel.state = state.copy(selectedApps = if (isSelected) state.selectedApps - app else state.selectedApps + app)
            })
        }
        composer.emitText(context.getString(R.string.save_selection), UiModifier { onBack(); onSelected(state?.selectedApps ?: apps) })
        composer.emitText(context.getString(R.string.nav_back), UiModifier { onBack() })
        composer.end(true)
        composer.endRestartGroup()
    }
}
