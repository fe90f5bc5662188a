package app.settings

import androidx.lifecycle.ViewModel
import app.guard.AppSettings

/** The settings tab's view model (ProviderFactory index 8). */
class SettingsViewModel(val appSettingPreference: AppSettings) : ViewModel()
