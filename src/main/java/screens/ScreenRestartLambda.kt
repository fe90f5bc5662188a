package screens

import app.json.AppSelectScreens
import app.launcher.AppListViewModel

/** The allowed-apps screen's restart block (json/AppUtils.AppSelectScreen names it; its class is in no file). */
internal class ScreenRestartLambda(
    val viewModel: AppListViewModel?, val isPremium: Boolean, val onNavigateToPurchase: () -> Unit, val onNavigateToBack: () -> Unit,
    val changed: Int, val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        AppSelectScreens.AppSelectScreen(viewModel, isPremium, onNavigateToPurchase, onNavigateToBack, composer as V.p_2, V.d_2.Y(changed or 1))
        return Unit
    }
}
