package app.lockscreen

/** The service component as LockScreenService sees it (Hilt's LockScreenService_GeneratedInjector). */
interface LockScreenCallbacks
