/*
 * Writes the app flags through the view model's flag preferences.
 */
package app.di

class SyncAppFlagsJob(private val viewModel: MainViewModel) {
  suspend fun run() {

    viewModel.appFlagPreference.saveFlags()


  }
}
