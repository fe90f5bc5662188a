package app.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Helpers of the main screen. */
object MainUtils {
    /** Opens the system prompt that exempts this app from battery optimisation. */
    @JvmStatic
    @SuppressLint("BatteryLife")
    fun launchIgnoreBatteryOptimization(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.packageName))
        )
    }
}
