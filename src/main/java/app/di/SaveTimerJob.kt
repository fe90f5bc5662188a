/*
 * Starts the given timer by handing it to the timer preferences' startTimer.
 */
package app.di

import pony.tothemoon.core.model.TimerInfo

class SaveTimerJob(
  private val viewModel: MainViewModel,
  private val timerInfo: TimerInfo
) {
  suspend fun run() {

    viewModel.timerPreference.startTimer(timerInfo)


  }
}
