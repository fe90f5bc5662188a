package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import onboarding.ScheduledLockViewModel
import pony.tothemoon.core.model.ReservedLock

/**
 * Runs after the editor saves a lock (LockUpdateCoroutine): the next lock to start gets its alarms,
 * as AlarmReceiver arms it after a boot; with no enabled lock nothing is armed.
 */
class LockStateCollector(val result: CoroutineScope, val viewModel: ScheduledLockViewModel) : FlowCollector<ReservedLock?> {
    override suspend fun emit(value: ReservedLock?) {
        if (value != null) viewModel.lockHelper.applyLock(value)
    }
}
