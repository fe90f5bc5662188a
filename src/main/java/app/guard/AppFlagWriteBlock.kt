package app.guard

import androidx.datastore.preferences.core.MutablePreferences

/**
 * The edit FlagWriteCoroutine makes once the editor's notification-permission dialog was answered
 * (OnboardingAction mode 2): the dialog is not offered again.
 */
class AppFlagWriteBlock(private val flags: AppFlagPrefs) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[flags.notificationPermissionKey] = false
    }
}
