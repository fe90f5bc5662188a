/*
 * Reads the stored app flags through the view model's flag preferences.
 */
package app.di

class LoadAppFlagsJob(private val viewModel: MainViewModel) {
  suspend fun run() {

    viewModel.appFlagPreference.readFlags()


  }
}
