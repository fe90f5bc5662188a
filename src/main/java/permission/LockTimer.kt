package permission

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import app.apppicker.TimerRefreshJob
import app.apppicker.TimerViewModel
import kotlinx.coroutines.launch
import pony.tothemoon.core.model.TimerInfo

/**
 * The app lock's countdown on the screen side: when [remaining] ms are over, TimerRefreshJob
 * clears the stored timer and the lock state becomes Finished.
 */
class LockTimer(val viewModel: TimerViewModel, val timerInfo: TimerInfo, remaining: Long) : CountDownTimer(remaining, 1000L) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        viewModel.viewModelScope.launch { TimerRefreshJob(viewModel).run() }
    }
}
