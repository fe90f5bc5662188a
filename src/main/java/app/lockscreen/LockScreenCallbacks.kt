package app.lockscreen

/** The service component seen by LockScreenService, which takes its objects from the app component. */
interface LockScreenCallbacks
