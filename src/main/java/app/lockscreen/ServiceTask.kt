package app.lockscreen

import android.app.usage.UsageStatsManager
import android.content.Context
import java.util.TimerTask
import kotlinx.coroutines.launch

/**
 * Runs every 100 ms while a lock is on: when an app that is not allowed is in front and the check
 * is not paused, the overlay is shown again at full size ([display], on the main thread).
 */
class ServiceTask(private val state: WindowState, private val display: () -> Unit) : TimerTask() {
    override fun run() {
        if (state.paused) return
        val usage = state.service.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager? ?: return
        val now = System.currentTimeMillis()
        val foreground = usage.queryUsageStats(UsageStatsManager.INTERVAL_BEST, now - 10000, now)
            ?.maxByOrNull { it.lastTimeUsed }?.packageName ?: return
        if (foreground !in state.allowedPackages) state.scope.launch { display() }
    }
}
