package app.apppicker

/** What the app picker shows: Idle at first, Loading while InstalledAppsLoader runs, then AppSelectionState. */
sealed interface LockTarget

data object Idle : LockTarget

data object Loading : LockTarget
