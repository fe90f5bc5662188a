/*
 * Turns each snapshot of the AppFlagPrefs store into one derived value, which it emits to the
 * collector of the enclosing flow. The caseIndex fixed at construction picks the value. Cases 0
 * and 3 measure the time since first use. Cases 1, 4 and 5 read flags that default to true. Case 2
 * and every other index pass nullable values through.
 */
package app.guard

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Clock
import kotlin.time.DurationUnit

class PrefsFlowMapper(
    val upstream: FlowCollector<Any?>,
    val flagPrefs: AppFlagPrefs,
    val caseIndex: Int
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        when (caseIndex) {
            0 -> {
                val currentInstant = Clock.System.now()
                val instant = AppFlagPrefs.getFirstUsingInstant(flagPrefs, value)
                val duration = currentInstant - instant
                // Whole hours, truncated. For example, 25 h 30 min gives 25, so true.
                val newValue = if (duration.toLong(DurationUnit.HOURS) >= 24) true else false
                upstream.emit(newValue)
            }
            1 -> {
                val preferences = value
                val flag = preferences[flagPrefs.shouldShowOnboardingKey] ?: true
                upstream.emit(flag)
            }
            2 -> {
                val preferences = value
                // There is no default here, so a never-written key emits null.
                val flag = preferences[flagPrefs.shouldShowPurchasePageKey]
                upstream.emit(flag)
            }
            3 -> {
                val currentInstant = Clock.System.now()
                val instant = AppFlagPrefs.getFirstUsingInstant(flagPrefs, value)
                val duration = currentInstant - instant
                // Whole days, truncated. For example, 47 hours since first use emits 1.
                upstream.emit(duration.toLong(DurationUnit.DAYS))
            }
            4 -> {
                val preferences = value
                val flag = preferences[flagPrefs.reviewRequestDialogKey] ?: true
                upstream.emit(flag)
            }
            5 -> {
                val preferences = value
                val flag = preferences[flagPrefs.notificationPermissionKey] ?: true
                upstream.emit(flag)
            }
            else -> {
                val preferences = value
                val result = preferences[flagPrefs.timeSaleEndTimeKey]
                upstream.emit(result)
            }
        }
    }
}
