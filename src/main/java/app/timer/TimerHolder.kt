package app.timer

/** Something that shows a timer: its state tells whether the timer runs. */
interface TimerHolder {
    val timerState: TimerState

    interface TimerState {
        fun isRunning(): Boolean
    }
}
