/*
 * Holds four callable actions: building a timer from the chosen lock mode, saving picked apps,
 * showing a rewarded ad, and choosing between a scheduled-lock route and a new reserved lock. Each
 * action takes its inputs in the constructor. It reports results through callbacks or by writing
 * MutableState values that the UI observes.
 */
package app.lock

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.apppicker.AppPickerViewModel
import app.apppicker.AppSelectionState
import app.apppicker.LockTarget
import app.launcher.AppListViewModel
import app.model.serial.LockMode
import app.model.serial.newLock
import app.main.UiHelpers.invokeWithDefaults as showRewardedAd
import ads.RewardedAdLoader
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import pony.tothemoon.R
import pony.tothemoon.core.model.AppInfo
import pony.tothemoon.core.model.ReservedLock
import pony.tothemoon.core.model.TimerInfo

class OnboardingAction(

    private val callback: (TimerInfo) -> Unit,
    private val timer: TimerInfo,
    private val viewModel: LockViewModel,
    private val state: MutableState<List<AppInfo>>,
    private val fallback: MutableState<Boolean>

) : () -> Unit {

    override fun invoke() {

        val lockType = viewModel.selectedMode.value

        // Apps are kept only in APP mode. In PHONE mode blackApps is an empty list even if state
        // holds apps.
        val selectedApps =
            if (viewModel.selectedMode.value == LockMode.APP)
                state.value else emptyList()

        callback(
            timer.copy(
                lockType = lockType,
                blackApps = selectedApps
            )
        )

        // The fallback flag is cleared only after callback has received the built timer.
        fallback.value = false
    }
}

class SaveLockAppsAction(

    private val target: LockTarget,
    private val activity: Activity,
    private val state: AppPickerViewModel,
    private val fallback: () -> Unit,
    private val callback: (List<*>?) -> Unit
    
) : () -> Unit {

    override fun invoke() {

        val currentState = target

        // Package names are joined with joinToString's default separator, so two apps a.b and c.d
        // are logged as "a.b, c.d".
        val apps = (currentState as? AppSelectionState)
            ?.selectedApps
            ?.joinToString { it.packageName } ?: ""

        Firebase.analytics
            .logEvent(
                "SAVE_LOCK_APPS",
                Bundle().apply {
                    putString("package_name", apps)
                }
            )

        // The toast shows before anything is saved. Next the picker's own state.state selection is
        // saved, while callback receives the selection from target. The two can differ when target
        // and state.state are not the same object.
        Toast.makeText(
            activity,
            activity.getString(R.string.app_selected),
            Toast.LENGTH_SHORT
        ).show()

        (state.state as? AppSelectionState)
            ?.selectedApps
            ?.let(state::saveLocks)

        (currentState as? AppSelectionState)
            ?.let { callback(it.selectedApps) }

        fallback()
    }
}

internal class RewardedAdAction(
    private val callback: RewardedAdLoader,
    private val state: MutableState<Boolean>,
    private val viewModel: AppListViewModel,
    private val adLoader: () -> Unit,
    private val fallback: () -> Unit
) : () -> Unit {

    override fun invoke() {

        // The flag is cleared before the ad is requested, so it is already false while the ad is
        // shown.
        state.value = false

        // Set by the reward callback and read once the ad is closed
        var rewardEarned = false

        // rewardEarned is captured by the lambdas, so adLoader runs from the second lambda only if
        // the first ran before it. The second and third lambdas both end with fallback.
        showRewardedAd(
            1,
            {
                rewardEarned = true
                // Marks premium on the list view model as soon as the reward lambda runs, before
                // the second lambda checks rewardEarned.
                viewModel.premiumStatus.value = true
            },
            {
                if (rewardEarned) {
                    adLoader()
                }
                fallback()
            },
            {
                viewModel.purchasePremiumNotification.value = true
                fallback()
            },
            callback
        )
    }
}

class ScheduledLockAction(
    private val mode: LockMode,
    private val callback: (String) -> Unit,
    private val binary: (ReservedLock, LockMode) -> Unit,
    private val state: MutableState<Boolean>,
    private val fallback: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {

        // Only APP mode with either flag set takes the route. For example, PHONE mode always
        // creates a fresh ReservedLock, whatever the two flags hold.
        if (
            mode == LockMode.APP &&
            (state.value || fallback.value)
        ) {

            callback("app_scheduled_lock")

        } else {

            // A new lock is created on each call that reaches this branch and is passed to binary
            // together with the mode.
            val reservedLock = ReservedLock.newLock()

            binary(
                reservedLock,
                mode
            )
        }
    }
}
