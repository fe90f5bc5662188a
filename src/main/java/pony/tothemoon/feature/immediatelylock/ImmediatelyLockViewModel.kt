/*
 * Turns three app-flag preferences into StateFlows held in the view model scope, each reading
 * false until its source emits. The lock-delay flow merges the dissuaded flag with the stored
 * timer date through LockDelayCombiner, so it is recomputed whenever either source changes.
 */
package pony.tothemoon.feature.immediatelylock

import androidx.lifecycle.ViewModel
import flow.CombinedFlow
import immediatelylocktasks.LockDelayCombiner
import pony.tothemoon.core.model.TimerInfo
import preferences.AppFlagPreference
import preferences.TimerPreference
import sharing.StateSharing
import sharingpolicy.SharingDefaults
import state.StateFactory
import utilities.SharedFunctions

class ImmediatelyLockViewModel(
    val appFlagPreference: AppFlagPreference,
    timerPreference: TimerPreference,
) : ViewModel() {

    val lockEnabledFlow = StateSharing.stateIn(
        appFlagPreference.isLockEnabled,
        SharedFunctions.viewModelScopeOf(this),
        SharingDefaults.sharingStarted(),
        false,
    )

    val lockDelayFlow = StateSharing.stateIn(
        CombinedFlow(
            appFlagPreference.isLockDelayDissuaded,
            timerPreference.date,
            LockDelayCombiner(null),
        ),
        SharedFunctions.viewModelScopeOf(this),
        SharingDefaults.sharingStarted(),
        false,
    )

    val autoLockFlow = StateSharing.stateIn(
        appFlagPreference.isAutoLock,
        SharedFunctions.viewModelScopeOf(this),
        SharingDefaults.sharingStarted(),
        false,
    )

    /**
     * Not derived from any preference here; it stays TimerInfo(0, 0, 0, false) until a caller
     * assigns a new value.
     */
    val timerInfoState = StateFactory.mutableStateOf(TimerInfo(0, 0, 0, false))

}
