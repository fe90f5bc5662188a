package app.launcher

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import pony.tothemoon.R
import runtime.UiComposer
import ui.UiModifier
import app.di.ScreenViewModels

/** The allowed ("white") apps screen of route white_app_setting. */
internal object WhiteAppScreens {
    /**
     * Lists the launcher apps, a click toggles one; save writes the selection and goes back.
     * Without premium a button leads to the paywall.
     */
    @JvmStatic
    fun AppSelectScreen(
        viewModel: AppListViewModel?, isPremium: Boolean, onNavigateToPurchase: () -> Any?, onNavigateToBack: () -> Any?,
        composer: UiComposer, changed: Int,
    ) {
        composer.startRestartGroup(-1468417385)
        val model = viewModel ?: ScreenViewModels.get(composer, AppListViewModel::class.java, 14)
        val context = composer.host.context
        @Suppress("UNCHECKED_CAST")
        composer.launchedEffect(model, LockScreenCoroutine(model, context as Activity, null) as suspend CoroutineScope.() -> Unit)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(null) else composer.useNode()
        composer.emitText(context.getString(R.string.white_app_title), null)
        if (!isPremium) composer.emitText(context.getString(R.string.premium_upgrade), UiModifier { onNavigateToPurchase() })
        val selected = model.selectedAppsState.value
        for (app in (model.loadingState.value as? AppSearchResult)?.filteredApps.orEmpty()) {
            val mark = if (app in selected) "[x] " else "[ ] "
            composer.emitText(mark + app.name, UiModifier {
                model.selectedAppsState.value = if (app in selected) selected - app else selected + app
            })
        }
        composer.emitText(context.getString(R.string.save_selection), UiModifier { model.saveWhiteApps(); onNavigateToBack() })
        composer.emitText(context.getString(R.string.nav_back), UiModifier { onNavigateToBack() })
        composer.end(true)
        composer.endRestartGroup()
    }
}
