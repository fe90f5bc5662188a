/*
 * Reads the current emergency-dismiss setting once from the app settings preference and returns it
 * untyped.
 */
package app.lockscreen

import kotlinx.coroutines.flow.first
import pony.tothemoon.feature.timer.LockScreenService

class LoadAppSettingsCoroutine(private val service: LockScreenService) {
    suspend fun run(): Any? {
        val configuration = service.appSettingPreference

        // first() suspends until the flow emits a value.
        val allApps = configuration.emergencyDismissAvailableFlow.first()
        return allApps
    }
}
