package app.lockscreen

/** What the lock screen can open during a lock: the phone, SMS, or an allowed (white) app. */
sealed class LockAppSource(val name: String)

/** The phone (emergency call). */
object LockStateDefault : LockAppSource("phone")

/** SMS. */
object ReservedStateObject : LockAppSource("sms")

/** An installed app from the white list. */
class LockStateOther(name: String, val packageName: String) : LockAppSource(name)
