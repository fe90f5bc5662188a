package app.setup

import V.p_2
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.onboarding.AllowPermissionLogger
import kotlinx.coroutines.CoroutineScope
import pony.tothemoon.R
import ui.UiModifier

/**
 * Onboarding's "permission_allow" page: one button per permission the locks need, each opening its
 * system settings page (notifications from Android 13), and Next, which calls [onNext].
 */
@Suppress("UNCHECKED_CAST")
fun SetupScreen(onNext: () -> Any?, composer: p_2, changed: Int) {
    composer.S(-605372414)
    composer.launchedEffect(Unit, AllowPermissionLogger(2, null) as suspend CoroutineScope.() -> Unit)
    val context = composer.host.context
    val app = Uri.parse("package:" + context.packageName)
    val pages = listOfNotNull(
        R.string.onboarding_permission_overlay to Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, app),
        R.string.onboarding_permission_usage to Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),
        R.string.onboarding_permission_alarm to Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, app),
        if (Build.VERSION.SDK_INT >= 33) {
            R.string.onboarding_permission_notification to
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else null,
    )
    composer.U()
    if (composer.inserting) composer.l(null) else composer.d0()
    composer.emitText(context.getString(R.string.onboarding_permission_title), null)
    for ((label, intent) in pages) composer.emitText(context.getString(label), UiModifier { context.startActivity(intent) })
    composer.emitText(context.getString(R.string.onboarding_next), UiModifier { onNext() })
    composer.p(true)
    composer.r()
}
