package lockscreen

/** The running lock's countdown: the part of the time gone (0 to 1) and the milliseconds left. */
data class TimerProgress(val progress: Float, val remainingMillis: Long)
