package app.ads.core

import android.app.Activity

/** Window flags of the app's activity. */
object AdColonyCore {
    /** While a timer lock runs ([show]), the activity shows over the lock screen. */
    @JvmStatic
    fun show(show: Boolean, activity: Activity) = activity.setShowWhenLocked(show)

    /** A list's premium banner (LockItemContent kind 2): the upgrade words, which [onClick] follows. */
    @JvmStatic
    fun Banner(onClick: () -> Unit, modifier: Any?, composer: runtime.UiComposer, changed: Int) =
        composer.emitText(composer.host.context.getString(pony.tothemoon.R.string.premium_upgrade), ui.UiModifier { onClick() })
}
