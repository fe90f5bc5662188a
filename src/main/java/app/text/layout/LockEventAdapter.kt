/*
 * Forwards each LockEvent it is invoked with to LockEventHandler.handle, and returns Unit.
 */
package app.text.layout

import X.LockEventHandler
import kotlin.jvm.internal.a_2

class LockEventAdapter(
    arity: Int,
    owner: Class<*>,
    boundReceiver: Any,
    name: String,
    signature: String
) : a_2(arity, owner, boundReceiver, name, signature),
    u9.c_2<LockEvent, Unit> {
    override fun invoke(event: LockEvent): Unit {
        (a as LockEventHandler).handle(event)
    }
}
