/*
 * Checks that Robolectric starts the manifest's Application class and that each declared service
 * and receiver can be created. The test reads the package info with services and receivers
 * requested, builds each service through a create and destroy cycle, and instantiates each
 * receiver by its no-argument constructor. It then pins the counts of services and receivers.
 */
package pony.tothemoon.focusguard

import android.app.Application
import android.app.Service
import android.content.BroadcastReceiver
import android.content.pm.PackageManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The host makes the manifest's Application and creates each declared service and receiver. */
@RunWith(RobolectricTestRunner::class)
class EntryClassesTest {
    @Test
    fun hostCreatesEachServiceAndReceiver() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is FocusGuardApp)
        // The services and receivers arrays are filled only when these flags, combined with a
        // bitwise or, are passed.
        val info = app.packageManager.getPackageInfo(
            app.packageName, PackageManager.GET_SERVICES or PackageManager.GET_RECEIVERS,
        )
        // The cast from `Class<*>` to `Class<Service>` cannot be checked at runtime.
        @Suppress("UNCHECKED_CAST")
        for (service in info.services!!) {
            Robolectric.buildService(Class.forName(service.name) as Class<Service>).create().destroy()
        }
        for (receiver in info.receivers!!) {
            // Receivers are only constructed, never sent a broadcast; a receiver without a
            // no-argument constructor makes this throw.
            Class.forName(receiver.name).getDeclaredConstructor().newInstance() as BroadcastReceiver
        }
        // Adding or removing a manifest entry means updating these counts: three services and two
        // receivers.
        assertEquals(3, info.services!!.size)
        assertEquals(2, info.receivers!!.size)
    }
}
