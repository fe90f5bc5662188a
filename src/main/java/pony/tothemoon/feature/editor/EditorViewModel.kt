/*
 * Holds the reserved lock being edited as observable state and lets the editor cancel it. Premium
 * status is read once at construction; releasing a lock first swaps in a cancelled copy, then
 * starts UpdateLockTask on a background scope.
 */
package pony.tothemoon.feature.editor

import androidx.lifecycle.ViewModel
import coroutinecontext.EmptyContext
import coroutines.Dispatching
import editortasks.PremiumCheckTask
import editortasks.UpdateLockTask
import launching.CoroutineLaunchers
import lockdata.LockRepository
import lockdataimpl.LockRepositoryImpl
import pony.tothemoon.core.model.ReservedLock
import preferences.AppFlagPreference
import scopes.ScopeFactory
import state.StateFactory
import timer.TimerSource

class EditorViewModel(
    lockRepository: LockRepositoryImpl,
    val timerSource: TimerSource,
    val appFlagPreference: AppFlagPreference,
) : ViewModel() {

    val lockRepository: LockRepository = lockRepository

    /**
     * Blocks the constructing thread until PremiumCheckTask finishes and casts its result to
     * Boolean, so the value stays fixed for the life of this view model.
     */
    val isPremium: Boolean = CoroutineLaunchers.runBlocking(
        EmptyContext.instance,
        PremiumCheckTask(this, null),
    ) as Boolean

    val lockState = StateFactory.mutableStateOf<ReservedLock?>(null)
    val lock: ReservedLock?
        get() = lockState.value

    fun setLock(lock: ReservedLock?) {
        this.lockState.value = lock
    }

    fun releaseLock() {
        // With no lock set, nothing is marked cancelled and no background task starts.
        if (lock == null) return

        val updatedLock: ReservedLock = lock!!.copy(
            isCancelled = true,
        )
        // The cancelled copy is in the state before the background task is launched, so observers
        // see isCancelled = true at once.
        setLock(lock = updatedLock)

        CoroutineLaunchers.launch(
            ScopeFactory.scopeOf(Dispatching.background),
            null,
            0,
            UpdateLockTask(this, null),
            3,
        )
    }

}
