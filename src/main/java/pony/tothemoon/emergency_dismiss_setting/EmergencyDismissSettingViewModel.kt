package pony.tothemoon.emergency_dismiss_setting

import androidx.lifecycle.ViewModel
import emergencydismiss.DismissEmergencyTask
import launching.CoroutineLaunchers
import mapping.MappedSettingFlow
import platform.PreferenceStore
import preferences.AppSettingPreference
import sharing.StateSharing
import sharingpolicy.SharingDefaults
import utilities.SharedFunctions

/**
 * Holds the dismiss setting as state, which reads false until the settings store first emits.
 */
class EmergencyDismissSettingViewModel(
    val appSettingPreference: AppSettingPreference,
) : ViewModel() {

    // Reads the settings store through the preference's delegated property and maps its data.
    val dismissEnabledFlow = StateSharing.stateIn(
        MappedSettingFlow(
            (appSettingPreference.dataStoreDelegate.getValue(
                appSettingPreference.context,
                AppSettingPreference.delegatedProperties[0],
            ) as PreferenceStore).data(),
            appSettingPreference,
            2,
        ),
        SharedFunctions.viewModelScopeOf(this),
        SharingDefaults.sharingStarted(),
        false,
    )

    fun dismissEmergency() {
        // Launched in the view model scope, so clearing this view model also cancels the dismiss
        // task.
        CoroutineLaunchers.launch(
            SharedFunctions.viewModelScopeOf(this),
            null,
            0,
            DismissEmergencyTask(this, null),
            3,
        )
    }

}
