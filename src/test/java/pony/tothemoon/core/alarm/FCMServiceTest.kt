/*
 * Checks that an incoming push message carrying a notification title and body is posted as a
 * notification. The test builds the messaging intent by hand, with the payload in `gcm.n.*`
 * extras, and delivers it through the service's start command. It then reads the one notification
 * the shadow notification manager recorded and compares its title and text extras.
 */
package pony.tothemoon.core.alarm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Push messages: a message with a notification payload is shown as a notification.
@RunWith(RobolectricTestRunner::class)
class FCMServiceTest {
    @Test
    fun pushMessageIsShownAsNotification() {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("gcm.n.title", "Focus").putExtra("gcm.n.body", "Time to lock")
        Robolectric.buildService(FCMService::class.java, intent).create().startCommand(0, 1)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // `single()` also fails if the service posts no notification or more than one.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Focus", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Time to lock", shown.extras.getString(Notification.EXTRA_TEXT))
    }
}
