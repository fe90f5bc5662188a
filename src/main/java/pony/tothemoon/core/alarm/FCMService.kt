/*
 * Handles incoming Firebase push messages by passing this service and the notification's title and
 * body to g_2.u.
 */
package pony.tothemoon.core.alarm

import com.facebook.appevents.g_2
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Firebase Cloud Messaging Service
 * Receives push notifications from Firebase.
 */
class FCMService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        // Messages with no notification part, such as data-only ones, lead to no call.
        message.notification?.let {
            // A missing title or body is passed as an empty string.
            g_2.u(
                this,
                it.title ?: "",
                it.body ?: ""
            )
        }
    }

    override fun onNewToken(token: String) {
    }
}
