/*
 * Seeds five allowed apps and a one-hour edit lock into the stored settings, then builds the home
 * view model with billing from the dependency graph. It polls until the edit lock reads NONE, then
 * checks that the allowed list is empty and the lock is cleared. Both changes must come from the
 * view model's own start-up work.
 */
package app.lock

import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.billing2.BillingManager
import app.di.AppComponent
import app.di.ReceiverEntryPoint
import app.guard.AppFlagPrefs
import app.guard.AppSettings
import app.model.serial.LockCategory
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pony.tothemoon.core.model.AppInfo

// The entitlement refresh the home screen's view model runs at start: without premium (no store
// here) the free tier's limits are applied to what was stored.
@RunWith(RobolectricTestRunner::class)
class PremiumRefreshTest {
    @Test
    fun refreshWithoutPremiumTrimsTheAllowedAppsAndPreventEdit() = runBlocking {
        // The Hilt entry point is cast to AppComponent to reach its providers, so the test graph
        // must implement both types.
        val component = EntryPoints.get(RuntimeEnvironment.getApplication(), ReceiverEntryPoint::class.java) as AppComponent
        val settings = component.sessionProvider.get() as AppSettings
        val allowed = (1..5).map { AppInfo("App $it", "com.example.app$it") }
        // The list is written straight into the data store as JSON under the whiteApps key,
        // bypassing any save method, so exactly five entries are stored. The with block brings the
        // settings' context, dataStore and key into scope.
        with(settings) { context.dataStore.edit { it[whiteApps] = Json.encodeToString(ListSerializer(AppInfo.serializer()), allowed) } }
        settings.resetMode(LockCategory.ONE_HOUR)
        assertEquals(5, settings.whiteAppsFlow.first().size)

        // The view model is never kept, so the refresh has to be launched from its construction
        // alone.
        LockViewModel(settings, component.dataStoreProvider.get() as AppFlagPrefs, component.networkProvider.get() as BillingManager, component.createRepository())
        // Up to 50 rounds of idling the main looper and sleeping 100 ms give the refresh about
        // five seconds of real time. The loop stops early once the category reads NONE.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (settings.preventEditTimeFlow.first() == LockCategory.NONE) break
            Thread.sleep(100)
        }
        assertEquals(emptyList<AppInfo>(), settings.whiteAppsFlow.first())
        assertEquals(LockCategory.NONE, settings.preventEditTimeFlow.first())
    }
}
