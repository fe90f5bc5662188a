/*
 * Exposes the emergency-dismiss setting as a StateFlow that reads false until the settings store
 * emits and stops collecting while nothing subscribes; both write methods launch in the view model
 * scope and change the flow only once the store emits the new value.
 */
package pony.tothemoon.emergency_dismiss_setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.guard.AppSettings
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class EmergencyDismissSettingViewModel(
    val appSettingPreference: AppSettings,
) : ViewModel() {

    // Reads the settings store's emergency-dismiss flag.
    val dismissEnabledFlow = appSettingPreference.emergencyDismissAvailableFlow.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        false,
    )

    // Turns the setting on (after the interstitial MultiActionLambda kind 1 shows).
    fun enableEmergencyDismiss() {
        viewModelScope.launch { appSettingPreference.setEmergencyDismissAvailable(true) }
    }

    /**
     * Writes false, which turns the setting off again, the reverse of enableEmergencyDismiss.
     */
    fun dismissEmergency() {
        viewModelScope.launch { appSettingPreference.setEmergencyDismissAvailable(false) }
    }

}
