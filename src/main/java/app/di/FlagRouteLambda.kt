package app.di

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.json.AppSelectScreens
import app.lock.ui.ComposeLockUtils
import app.compose.state2.ComposeContext
import pony.tothemoon.emergency_dismiss_setting.EmergencyDismissSettingViewModel

/**
 * Content of the settings destinations that depend on the premium [flag]: kind 0 the emergency
 * dismiss setting, kind 1 the allowed ("white") apps. The view models come from ScreenViewModels
 * (changed bit 0 tells the screen to use the one it is given).
 */
class FlagRouteLambda(val flag: Boolean, val navController: NavHostController, val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val composer = p3 as ComposeContext
        composer.startReplaceGroup(-1493226015)
        val changed = composer.changedInstance(navController)
        var onBack = composer.rememberedValue()
        if (changed || onBack === Composer.Empty) {
            onBack = navController::navigateUp
            composer.updateRememberedValue(onBack)
        }
        composer.end(false)
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> ComposeLockUtils.emergencyDismissSettingScreen(
                ScreenViewModels.get(composer, EmergencyDismissSettingViewModel::class.java, 3), flag, onBack as () -> Unit, composer, 1,
            )
            else -> {
                val toPurchase = NavigateRouteAction(navController, p2 as NavBackStackEntry, 1)
                // As hiltViewModel() would: the screen's view model from ProviderFactory (index 14), passed
                // with bit 0 of changed so that the screen takes it.
                val viewModel = ScreenViewModels.get(composer, app.launcher.AppListViewModel::class.java, 14)
                AppSelectScreens.AppSelectScreen(viewModel, flag, { toPurchase() }, onBack as () -> Unit, composer, 1)
            }
        }
        return Unit
    }
}
