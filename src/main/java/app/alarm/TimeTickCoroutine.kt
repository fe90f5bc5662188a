/*
 * Passes its receiver to the static TimeTickReceiver.handleTimeTick and does nothing else.
 */
package app.alarm

import pony.tothemoon.core.alarm.TimeTickReceiver

class TimeTickCoroutine(private val receiver: TimeTickReceiver) {
    suspend fun invokeSuspend() {
        TimeTickReceiver.handleTimeTick(receiver)
    }
}
