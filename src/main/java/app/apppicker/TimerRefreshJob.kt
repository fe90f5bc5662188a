/*
 * Resets the stored timer, then sets the view model's state to Finished.
 */
package app.apppicker


class TimerRefreshJob(
    private val viewModel: TimerViewModel,
) {
    suspend fun run() {
        viewModel.timerPreference.resetTimer()

        viewModel.state.value = Finished
    }
}
