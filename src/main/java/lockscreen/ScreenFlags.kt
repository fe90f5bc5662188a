package lockscreen

import android.app.Activity
import android.view.WindowManager

/** Lets the activity show over the keyguard and turn the screen on, or stops it. */
fun showOverLockScreen(show: Boolean, activity: Activity) {
    activity.setShowWhenLocked(show)
    activity.setTurnScreenOn(show)
}

/** Keeps the screen on while the activity is shown, or lets it go off again. */
fun keepScreenOn(activity: Activity, on: Boolean) {
    if (on) activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    else activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}
