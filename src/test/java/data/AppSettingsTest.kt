/*
 * Checks AppSettings directly on the Robolectric application. A block list is saved, and resetting
 * to ONE_HOUR must turn the prevent-edit flag on.
 */
package data

import app.guard.AppSettings
import app.model.serial.LockCategory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pony.tothemoon.core.model.AppInfo

@RunWith(RobolectricTestRunner::class)
class AppSettingsTest {
    @Test
    fun blockListIsSavedOncePerPackageAndPreventEditIsStored() = runBlocking {
        val settings = AppSettings(RuntimeEnvironment.getApplication())
        val chat = AppInfo("Chat", "com.example.chat")
        // Two entries share the package "com.example.chat". The expected list keeps the first of
        // them and the game in input order, so duplicates are decided by package name and the
        // first one wins.
        settings.saveBlackApps(listOf(chat, AppInfo("Chat 2", "com.example.chat"), AppInfo("Game", "com.example.game")))
        assertEquals(listOf(chat, AppInfo("Game", "com.example.game")), settings.blackAppsFlow.first())

        settings.resetMode(LockCategory.ONE_HOUR)
        assertEquals(true, settings.preventEditFlow.first())
    }
}
