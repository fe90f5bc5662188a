package app.main

import android.content.Context
import android.os.PowerManager

/** Turns the screen on for a few seconds, so what an alarm or a reboot starts can be seen. */
@Suppress("DEPRECATION")
fun wakeScreen(context: Context) {
    val power = context.getSystemService(PowerManager::class.java) ?: return
    power.newWakeLock(
        PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
        "pony.tothemoon:wake"
    ).acquire(10_000L)
}
