package app.apppicker

/** What the app picker shows: Loading at first and while InstalledAppsLoader runs, then AppSelectionState. */
sealed interface LockTarget

data object Loading : LockTarget

/** The pick screen's names: Idle and LoadingState are Loading; ErrorState, a failed load, shows Retry. */
typealias Idle = Loading

typealias LoadingState = Loading

data object ErrorState : LockTarget
