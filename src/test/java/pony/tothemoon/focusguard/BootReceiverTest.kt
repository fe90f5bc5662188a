package pony.tothemoon.focusguard

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBroadcastPendingResult

/** After a reboot the app opens again, with the boot broadcast held until that is done. */
@RunWith(RobolectricTestRunner::class)
class BootReceiverTest {
    @Test
    fun bootOpensTheAppWhileTheBroadcastIsHeld() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val receiver = BootReceiver()
        app.registerReceiver(receiver, IntentFilter(Intent.ACTION_BOOT_COMPLETED), Context.RECEIVER_NOT_EXPORTED)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        receiver.scope.value.coroutineContext.job.children.forEach { it.join() }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(shadowOf(receiver).wentAsync())
        assertTrue(Shadow.extract<ShadowBroadcastPendingResult>(shadowOf(receiver).originalPendingResult).future.isDone)
    }
}
