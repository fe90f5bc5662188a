package app.valtalor

import pony.tothemoon.core.model.ReservedLock

/** A card's (lock, flag) handler bound to its lock (LockItemRenderer); [kind] 0 is the pick, 1 the switch. */
internal class LockCallback(
    private val handler: (ReservedLock, Boolean) -> Unit,
    private val lock: ReservedLock,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) = handler(lock, flag)
}
