/*
 * Saves the given app list through the settings preference's saveBlackApps.
 */
package app.di

import pony.tothemoon.core.model.AppInfo

class SaveSettingsJob(
  private val viewModel: MainViewModel,
  private val settings: List<AppInfo>
) {
  suspend fun run() {

    viewModel.appSettingPreference.saveBlackApps(settings)


  }
}
