package app.flow

import app.onboarding.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import pony.tothemoon.core.model.ReservedLock

/**
 * Collects the stored reserved locks once they are saved. [kind] 10 (onboarding's first lock):
 * sets the alarms of every lock through the onboarding view model's ReservedLockManager, then
 * ends the collecting [scope], as the lock list never completes.
 */
class LockFlow(private val kind: Int, private val scope: CoroutineScope, private val owner: Any?) :
    FlowCollector<List<ReservedLock>> {
    override suspend fun emit(value: List<ReservedLock>) {
        val manager = (owner as OnboardingViewModel).settings
        for (lock in value) manager.applyLock(lock)
        scope.cancel()
    }
}
