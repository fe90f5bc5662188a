package app.applock

/** The service component as AppLockService sees it (Hilt's AppLockService_GeneratedInjector); nothing is injected. */
interface AppLockController
