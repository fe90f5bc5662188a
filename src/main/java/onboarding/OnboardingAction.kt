/*
 * Three onboarding completion callbacks share one invoke. Each mode starts some background work on
 * the view model and then calls onComplete without waiting for that work.
 */
package onboarding

import app.analytics.AnalyticsEvent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// mode selects which of the merged callbacks runs
class OnboardingAction(
    private val viewModel: ScheduledLockViewModel,
    private val onComplete: () -> Any?,
    private val mode: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                // isUpdating makes the reservation and the save task happen at most once per
                // view model. onComplete runs either way.
                if (viewModel.getLock() != null && !viewModel.isUpdating) {
                    val lock = viewModel.getLock()!!
                    viewModel.setLock(lock.copy(isEnabled = true))
                    viewModel.isUpdating = true
                    // This coroutine runs in a new IO scope that is not tied to viewModelScope, so
                    // it keeps running after the view model is cleared. isUpdating is set before
                    // the launch.
                    CoroutineScope(Dispatchers.IO).launch { LockUpdateCoroutine(viewModel, this).run() }
                }
                onComplete()
            }
            1 -> {
                val event = AnalyticsEvent.SET_ONBOARDING_RESERVED_LOCK_TIME
                val analytics = Firebase.analytics
                val bundle = Bundle()
                // Mode 1 logs the review-request event with an empty bundle, then starts
                // ReviewRequestTask in viewModelScope, so that task is cancelled along with the
                // view model.
                analytics.logEvent("VIEW_REVIEW_REQUEST_INAPP_DIALOG", bundle)
                viewModel.viewModelScope.launch { ReviewRequestTask(viewModel, null)(this) }
                onComplete()
            }
            else -> {
                viewModel.viewModelScope.launch { RepositoryUpdateTask(viewModel)(this) }
                onComplete()
            }
        }
        return Unit
    }
}
