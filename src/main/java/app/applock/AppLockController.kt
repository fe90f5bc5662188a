package app.applock

/** The service component seen by AppLockService, which injects nothing (Hilt's service injector). */
interface AppLockController
