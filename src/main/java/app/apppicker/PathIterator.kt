package app.apppicker

/** The app-lock run state TimerViewModel holds: ScheduledNotActive, RunningState, then Finished. */
sealed class PathIterator

data object ScheduledNotActive : PathIterator()

data object Finished : PathIterator()
