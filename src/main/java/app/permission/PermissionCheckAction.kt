/*
 * Click action that picks a permission by id: 0 checks overlay drawing and opens its settings when
 * missing, and any other id checks usage-stats access and opens the usage access settings. Both
 * then start a PermissionWatcher and call onDone at once.
 */
package app.permission

import android.content.Context
import android.content.Intent
import app.main.UiHelpers
import kotlin.jvm.internal.Ref

class PermissionCheckAction(
    val context: Context,
    val onDone: Function0<*>,
    val id: Int
) : () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> {
                if (!UiHelpers.canDrawOverlays(context)) {
                    UiHelpers.openOverlaySettings(context)
                }
                // The holder goes to the watcher before start() returns, and it then holds
                // start()'s result.
                val watcher = Ref.ObjectRef<Any?>()
                watcher.element = PermissionWatcher(context, watcher).start()
                onDone.invoke()
            }
            else -> {
                if (!UiHelpers.hasUsageStatsPermission(context)) {
                    context.startActivity(Intent("android.settings.USAGE_ACCESS_SETTINGS"))
                }
                val watcher = Ref.ObjectRef<Any?>()
                watcher.element = PermissionWatcher(context, watcher).start()
                onDone.invoke()
            }
        }
    }
}
