package pony.tothemoon.focusguard

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pony.tothemoon.core.alarm.broadcastAndWait

/** After a reboot the app opens again, with the boot broadcast held until that is done. */
@RunWith(RobolectricTestRunner::class)
class BootReceiverTest {
    @Test
    fun bootOpensTheAppWhileTheBroadcastIsHeld() {
        val receiver = BootReceiver()
        assertTrue(broadcastAndWait(receiver, receiver.scope.value, Intent(Intent.ACTION_BOOT_COMPLETED)))
        assertEquals(MainActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
