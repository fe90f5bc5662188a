/*
 * Keeps support-screen state: the stored support timestamp becomes a StateFlow scoped to this view
 * model that reads 0L until the preference emits, and two separate mutable states start as
 * SupportState and EmergencyState.
 */
package dany.tothemoon.support

import androidx.lifecycle.ViewModel
import preferences.AppFlagPreference
import screenstate.EmergencyState
import screenstate.SupportState
import sharing.StateSharing
import sharingpolicy.SharingDefaults
import state.StateFactory
import utilities.SharedFunctions

class SupportViewModel(
    val appFlagPreference: AppFlagPreference,
) : ViewModel() {

    val appFlagFlow = StateSharing.stateIn(
        appFlagPreference.supportTimestamp,
        SharedFunctions.viewModelScopeOf(this),
        SharingDefaults.sharingStarted(),
        0L,
    )
    val supportState = StateFactory.mutableStateOf(SupportState)
    val emergencyState = StateFactory.mutableStateOf(EmergencyState)

}
