// Stand-in for a Firebase-messaging internal that R8 merged into app.callbacks (TaskActionListener
// type 1): when a message's work is done, the wakeful start of its intent is completed. The
// messaging stand-in starts its service plainly and holds no wake lock, so there is nothing to
// release.
package app.callbacks

import android.content.Intent

object IntentLauncher {
    @JvmStatic
    fun launch(intent: Intent) {}
}
