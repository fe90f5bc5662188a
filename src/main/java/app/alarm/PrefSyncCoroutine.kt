/*
 * Reads the holder's value as TimerPrefs, so any other value fails the cast. It then hands that
 * data store and a TimestampUpdater built with delayMillis to invokeWithCallback.
 */
package app.alarm

import app.guard.TimerPrefs
import app.guard.TimestampUpdater
import app.holder.ValueHolder
import app.json.AppUtils

class PrefSyncCoroutine(
    private val holder: ValueHolder,
    private val delayMillis: Long
) {
    suspend fun invokeSuspend() {
        val timerPrefs = holder.value as TimerPrefs
        AppUtils.invokeWithCallback(timerPrefs.getDataStore(timerPrefs.appContext), TimestampUpdater(delayMillis, timerPrefs, null))
    }
}
