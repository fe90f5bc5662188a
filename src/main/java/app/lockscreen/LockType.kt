package app.lockscreen

/** Why a lock screen was taken down (the `from` of the lock_finish route). */
enum class LockType { ONBOARDING, PREVIEW, NORMAL, EMERGENCY, APP_LOCK }
