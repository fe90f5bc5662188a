/*
 * Reads the onboarding flag once from the current snapshot. A never-written key counts as true.
 */
package app.guard

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class OnboardingFlagLoader(
    private val owner: AppFlagPrefs
) {

    suspend fun run(): Boolean = with(owner) {
        appContext.dataStore.data.map { preferences: Preferences ->
            return@map preferences[shouldShowOnboardingKey] ?: true
        }.first()
    }
}
