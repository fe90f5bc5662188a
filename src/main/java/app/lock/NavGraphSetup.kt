/*
 * Supplies two callable objects for an onboarding flow. One decides what a timer-start press does,
 * based on the overlay and usage-stats permissions. The other registers the flow's six navigation
 * routes on a NavGraphBuilder. Both implement function types, so they can be passed wherever a
 * lambda is expected.
 */
package app.lock

import android.content.Context
import V.X_2
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.onboarding.NavRouteBuilder
import app.onboarding.OnboardingViewModel
import app.settings.lock.ScreenContent
import app.settings.lock.SettingScreenContent
import app.main.UiHelpers
import pony.tothemoon.core.model.TimerInfo

class StartTimerAction(
    private val permissionGranted: MutableState<Boolean>,
    private val overlayGranted: MutableState<Boolean>,
    private val context: Context,
    private val onBack: (TimerInfo) -> Unit,
    private val onConfirm: MutableState<Boolean>
) : (Boolean) -> Unit {

    /**
     * The checks run in order, so a missing overlay permission is handled before a missing
     * usage-stats permission. The timer starts, or confirmation is requested, only once both are
     * granted.
     */
    override fun invoke(value: Boolean) {
        when {
            // A missing overlay permission raises permissionGranted, and a missing usage-stats
            // permission raises overlayGranted, so observers must watch each state by that role.
            !UiHelpers.canDrawOverlays(context) ->
                permissionGranted.value = true

            !UiHelpers.hasUsageStatsPermission(context) ->
                overlayGranted.value = true

            // A true value starts the one-minute preview timer: 0 hours and 1 minute.
            value ->
                onBack(
                    TimerInfo(
                        hour = 0,
                        minute = 1,
                        isPreview = true
                    )
                )

            else ->
                onConfirm.value = true
        }
    }
}

class NavGraphSetup(

    private val navController: NavHostController,
    private val viewModel: OnboardingViewModel,
    private val permissionGranted: X_2<Boolean>,
    private val overlayGranted: X_2<Boolean>,
    private val onPermission: () -> Unit

) : (NavGraphBuilder) -> Unit {

    /**
     * The first three routes share NavRouteBuilder and differ only in its integer argument (0, 1,
     * 2) and in the leading integer passed to d0.a_2. The last three get screen objects built from
     * this class's fields.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // Destinations of the stand-in NavHost (S7.l_2.o = composable); no route takes arguments.
        S7.l_2.o(builder, "value_start", null, d0.a_2(-2002853716, NavRouteBuilder(navController, 0), true), 254)

        S7.l_2.o(builder, "value_delivery", null, d0.a_2(1016399009, NavRouteBuilder(navController, 1), true), 254)

        S7.l_2.o(builder, "permission_allow", null, d0.a_2(-260313088, NavRouteBuilder(navController, 2), true), 254)

        S7.l_2.o(builder, "time_setting", null, d0.a_2(-1537025185, ScreenContent(1, viewModel, navController), true), 254)

        // The finish route is the only one that receives both permission states together with
        // navController and onPermission.
        S7.l_2.o(
            builder, "finish", null,
            d0.a_2(
                1481230014,
                SettingScreenContent(
                    permissionGranted,
                    overlayGranted,
                    navController,
                    onPermission
                ),
                true
            ),
            254
        )

        // Uses the ScreenContent kind that takes overlayGranted and onPermission, not the one
        // used for "time_setting".
        S7.l_2.o(builder, "purchase", null, d0.a_2(204486717, ScreenContent(2, overlayGranted, onPermission), true), 254)
    }
}
