package app.lock

import pony.tothemoon.core.model.ReservedLock

/**
 * `() -> Unit` that hands [lock] to [callback]. Kind 1 is the editor form's app-picker row
 * (app/permission/ScheduleLambda), the only kind a caller builds.
 */
class LockCallbackLambda(val kind: Int, val callback: (Any?) -> Any?, val lock: ReservedLock) : () -> Any? {
    override fun invoke(): Any? = callback(lock)
}
