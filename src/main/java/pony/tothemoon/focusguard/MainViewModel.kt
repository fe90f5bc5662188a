/*
 * Gathers the main screen's state from the flag, setting and timer preferences and the lock
 * repository. The focus-guard flag is read once when the view model is built, the stored timer
 * date is shared as a StateFlow that is null until it emits, and loading, dialog visibility and
 * dialog kind are plain mutable states.
 */
package pony.tothemoon.focusguard

import androidx.lifecycle.ViewModel
import coroutines.Dispatching
import dialogstate.DismissState
import launching.CoroutineLaunchers
import lockdata.LockRepository
import lockdataimpl.LockRepositoryImpl
import platform.CountdownTimer
import preferences.AppFlagPreference
import preferences.AppSettingPreference
import preferences.ReadFocusGuardFlagTask
import preferences.TimerPreference
import sharing.StateSharing
import sharingpolicy.SharingDefaults
import state.StateFactory
import timer.TimerSource
import utilities.SharedFunctions

class MainViewModel(
    val appFlagPreference: AppFlagPreference,
    val appSettingPreference: AppSettingPreference,
    val timerPreference: TimerPreference,
    lockSource: LockRepositoryImpl,
    val timerSource: TimerSource,
) : ViewModel() {

    val lockSource: LockRepository = lockSource

    /**
     * runBlocking waits for ReadFocusGuardFlagTask even though it runs on the background
     * dispatcher, so construction stalls until it ends; later preference changes do not reach this
     * state.
     */
    val isFocusGuardOn = StateFactory.mutableStateOf(
        CoroutineLaunchers.runBlocking(
            Dispatching.background,
            ReadFocusGuardFlagTask(appFlagPreference, null),
        ) as Boolean
    )

    /**
     * The countdown is created from the repository's lock flow as soon as the view model is
     * constructed.
     */
    val countdownTimer: CountdownTimer = CountdownTimer(
        lockSource.lockFlow(),
    )

    val isLoading = StateFactory.mutableStateOf(false)

    val timerFlow = StateSharing.stateIn(
        timerPreference.date,
        SharedFunctions.viewModelScopeOf(this),
        SharingDefaults.sharingStarted(),
        null,
    )

    val showDialog = StateFactory.mutableStateOf(false)

    val dialogState = StateFactory.mutableStateOf(DismissState)

}
