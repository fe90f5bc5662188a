/*
 * Answers once whether at least 24 hours have passed since first use, reading only the store's
 * current snapshot.
 */
package app.guard

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import kotlin.time.DurationUnit

class FirstUsingFlagLoader(
    private val owner: AppFlagPrefs
) {

    // Whether at least 24 hours have passed since the first use
    suspend fun run(): Boolean = with(owner) {
        appContext.dataStore.data.map { preferences: Preferences ->
            val current = Clock.System.now()
            val first = AppFlagPrefs.getFirstUsingInstant(owner, preferences)
            // Hours are whole and truncated, so 23 h 59 min gives false. With no saved first use,
            // the first use counts as now, which gives 0 and false.
            return@map (current - first).toLong(DurationUnit.HOURS) >= 24
        }.first()
    }
}
