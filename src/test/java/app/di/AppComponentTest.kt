package app.di

import app.guard.TimerPrefs
import dagger.hilt.EntryPoints
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pony.tothemoon.focusguard.FocusGuardApp

// Start: the manifest's Application builds one component, whose singletons its view models share.
@RunWith(RobolectricTestRunner::class)
class AppComponentTest {
    @Test
    fun appBuildsOneComponentWhoseSingletonsAreSharedWithItsViewModels() {
        val app = RuntimeEnvironment.getApplication() as FocusGuardApp
        val component = EntryPoints.get(app, ReceiverEntryPoint::class.java) as AppComponent
        assertSame(component, app.generatedComponent())
        val timerPrefs = component.timerPrefsProvider.get() as TimerPrefs
        assertSame(component.databaseProvider.get(), component.databaseProvider.get())
        // Every view model index builds (each argument matches its provider's type), and the one
        // MainActivity uses gets the shared TimerPrefs.
        for (index in 0..14) assertTrue(ProviderFactory(component, index, 1).get() is androidx.lifecycle.ViewModel)
        assertSame(timerPrefs, (ProviderFactory(component, 6, 1).get() as MainViewModel).timerPreference)
    }
}
