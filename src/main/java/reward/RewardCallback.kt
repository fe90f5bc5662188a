package reward

import ads.RewardedAdLoader
import app.launcher.AppListViewModel
import app.main.UiHelpers
import androidx.compose.runtime.MutableState

/**
 * The allowed-apps save gate's loaded-ad step (app/launcher/LockConfirmAction names it; its class is
 * in no file): the loading dialog closes and the rewarded ad shows; once it is watched and closed,
 * the allowed apps are saved, the saved notice shows and the screen goes back.
 */
internal class RewardCallback(
    val loader: RewardedAdLoader, val progressDialog: MutableState<Boolean>, val viewModel: AppListViewModel,
    val onSaved: () -> Any?, val navigateBack: () -> Any?,
) : () -> Unit {
    override fun invoke() {
        progressDialog.value = false
        var rewarded = false
        UiHelpers.invokeWithDefaults(1, { rewarded = true }, {
            if (rewarded) {
                viewModel.saveWhiteApps()
                onSaved()
                navigateBack()
            }
        }, {}, loader)
    }
}
