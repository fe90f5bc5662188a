package app.apppicker

import androidx.datastore.preferences.core.edit

class TimerRefreshJob(
    private val viewModel: TimerViewModel,
) {
    suspend fun run() {
        viewModel.timerPreference.run {
            context.dataStore.edit(ReadTimerPrefs(this, null))
        }

        // Set only after the DataStore edit has completed.
        viewModel.state.value = Finished
    }
}
