package app.ui.shared

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import android.provider.Settings

/** The app may draw the lock screen over other apps. */
fun Context.canDrawOverlays(): Boolean = Settings.canDrawOverlays(this)

/** The app may read usage stats (to see which app is in front). */
fun Context.hasUsageStatsPermission(): Boolean =
    getSystemService(AppOpsManager::class.java)!!
        .unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), packageName) ==
        AppOpsManager.MODE_ALLOWED
