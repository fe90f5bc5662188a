package permission

import android.os.CountDownTimer
import app.apppicker.Finished
import app.apppicker.TimerViewModel
import pony.tothemoon.core.model.TimerInfo

/** The app lock's countdown on the screen side: when [remaining] ms are over the lock state becomes Finished. */
class LockTimer(val viewModel: TimerViewModel, val timerInfo: TimerInfo, remaining: Long) : CountDownTimer(remaining, 1000L) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        viewModel.state.value = Finished
    }
}
