package app.lockscreen

import kotlinx.coroutines.flow.first
import pony.tothemoon.feature.timer.LockScreenService
import preference.SettingsFlow

class LoadAppSettingsCoroutine(private val service: LockScreenService) {
    suspend fun run(): Any? {
        val configuration = service.appSettingPreference

        // Takes only the first emitted value; later settings changes are not observed.
        val allApps = configuration.dataStore(configuration.context).data.let {
            SettingsFlow(it, configuration, 3)
        }.first()
        return allApps
    }
}
