/*
 * Calls handleReservedLock on the receiver it holds, with no other work.
 */
package app.alarm

import pony.tothemoon.core.alarm.AlarmReceiver

class AlarmRescheduleCoroutine(private val receiver: AlarmReceiver) {
    suspend fun invokeSuspend() {
        receiver.handleReservedLock()
    }
}
