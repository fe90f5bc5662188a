package onboarding

import analytics.AnalyticsEvent
import android.os.Bundle
import androidx.lifecycle.T_2
import async.Builders
import async.DispatcherPool
import pony.tothemoon.core.model.ReservedLock
import tracking.Analytics

// mode selects which of the merged callbacks runs
class OnboardingAction(
    private val viewModel: ScheduledLockViewModel,
    private val onComplete: () -> Any?,
    private val mode: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                // lockReserved makes the reservation and the save task happen at most once per
                // view model. onComplete runs either way.
                if (viewModel.currentLock() != null && !viewModel.lockReserved) {
                    val lock = viewModel.currentLock()!!
                    // The lock is updated and flagged before the save task is launched.
                    viewModel.updateLock(ReservedLock.withChanges(lock, 0, 0, 0, 0, null, true, false, false, null, 1983))
                    viewModel.lockReserved = true
                    Builders.launch(Builders.scopeOf(DispatcherPool.background), null, null, SaveReservedLockTask(viewModel, null), 3)
                }
                onComplete()
            }
            1 -> {
                val event = AnalyticsEvent.SET_ONBOARDING_RESERVED_LOCK_TIME
                val analytics = Analytics.instance()
                val bundle = Bundle()
                analytics.a.e(bundle, null, "VIEW_REVIEW_REQUEST_INAPP_DIALOG", false)
                // Logs the review dialog view, then starts the review task in the view model's
                // scope.
                Builders.launch(T_2.j(viewModel), null, null, ReviewRequestTask(viewModel, null), 3)
                onComplete()
            }
            else -> {
                // Any mode other than 0 or 1 only starts the repository update and then completes.
                Builders.launch(T_2.j(viewModel), null, null, RepositoryUpdateTask(viewModel), 3)
                onComplete()
            }
        }
        return Unit
    }
}
