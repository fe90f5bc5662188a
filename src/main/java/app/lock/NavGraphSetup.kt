package app.lock

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.onboarding.NavRouteBuilder
import app.onboarding.OnboardingViewModel
import app.settings.lock.ScreenContent
import app.settings.lock.SettingScreenContent
import app.ui.shared.canDrawOverlays
import app.ui.shared.hasUsageStatsPermission
import pony.tothemoon.core.model.TimerInfo

class StartTimerAction(
    private val permissionGranted: MutableState<Boolean>,
    private val overlayGranted: MutableState<Boolean>,
    private val context: Context,
    private val onBack: (TimerInfo) -> Unit,
    private val onConfirm: MutableState<Boolean>
) : (Boolean) -> Unit {

    /**
     * Only the first unmet condition is handled per call. The overlay permission is checked before
     * usage stats, and value is read only when both are granted.
     */
    override fun invoke(value: Boolean) {
        when {
            !context.canDrawOverlays() ->
                permissionGranted.value = true

            !context.hasUsageStatsPermission() ->
                overlayGranted.value = true

            // A true value starts a one-minute timer: 0 hours and 1 minute, enabled.
            value ->
                onBack(
                    TimerInfo(
                        hours = 0,
                        minutes = 1,
                        isEnabled = true
                    )
                )

            else ->
                onConfirm.value = true
        }
    }
}

/**
 * Registers six routes. The first three share NavRouteBuilder and differ only by the index 0, 1 or
 * 2.
 */
class NavGraphSetup(

    private val navController: NavHostController,
    private val viewModel: OnboardingViewModel,
    private val permissionGranted: MutableState<Boolean>,
    private val overlayGranted: MutableState<Boolean>,
    private val onPermission: () -> Unit

) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {

        builder.composable(

            route = "value_start"

        ) {
            NavRouteBuilder(navController, 0)
        }

        builder.composable(

            route = "value_delivery"

        ) {
            NavRouteBuilder(navController, 1)
        }

        builder.composable(

            route = "permission_allow"

        ) {
            NavRouteBuilder(navController, 2)
        }

        builder.composable(

            route = "time_setting"

        ) {
            ScreenContent(viewModel, navController)
        }

        builder.composable(

            route = "finish"

        ) {
            SettingScreenContent(
                permissionGranted,
                overlayGranted,
                navController,
                onPermission
            )
        }

        builder.composable(

            route = "purchase"

        ) {
            // Uses the ScreenContent overload that takes overlayGranted and onPermission, not the
            // one used for "time_setting".
            ScreenContent(overlayGranted, onPermission)
        }
    }
}
