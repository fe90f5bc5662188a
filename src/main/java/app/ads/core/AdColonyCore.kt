package app.ads.core

import android.app.Activity

/** Window flags of the app's activity. */
object AdColonyCore {
    /** While a timer lock runs ([show]), the activity shows over the lock screen. */
    @JvmStatic
    fun show(show: Boolean, activity: Activity) = activity.setShowWhenLocked(show)
}
