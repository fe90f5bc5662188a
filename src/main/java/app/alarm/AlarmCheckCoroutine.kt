/*
 * Delegates straight to the receiver's handleReservedLock, doing nothing else.
 */
package app.alarm

import pony.tothemoon.core.alarm.AlarmReceiver

class AlarmCheckCoroutine(private val receiver: AlarmReceiver) {
    suspend fun invokeSuspend() {
        receiver.handleReservedLock()
    }
}
