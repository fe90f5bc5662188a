/*
 * For each package in a list, checks whether it is the most recently used app in the usage stats
 * and, on the first match, brings the AppLockService's own app forward. invoke builds a fresh
 * launcher with the given continuation through d and runs k on it. k starts the service's own
 * launch intent, or, when there is none, moves taskId to the front through the ActivityManager. It
 * then stops looking.
 */
package app.applock

import android.app.ActivityManager
import android.app.usage.UsageStatsManager
import kotlin.coroutines.Continuation
import pony.tothemoon.app_lock.AppLockService

class ForegroundAppLauncher(
    @JvmField val packages: ArrayList<String>,
    @JvmField val service: AppLockService,
    @JvmField val taskId: Int,
    completion: Continuation<*>?
) : Function2<Any?, Any?, Any?> {

    fun d(value: Any?, completion: Continuation<*>): ForegroundAppLauncher {
        val service = this.service
        val taskId = this.taskId
        return ForegroundAppLauncher(packages, service, taskId, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val launcher = d(p1, p2 as Continuation<*>)
        launcher.k(Unit)
        return Unit
    }

    fun k(result: Any): Any? {
        val packages = this.packages
        if (packages.isNotEmpty()) {
            for (packageName in packages) {
                val isRunning = AppLockService.isRunning
                val service = this.service
                val usageStatsLazy = service.lazyBlocker
                // The window ends two seconds after now and starts ten seconds before that end, so
                // it reaches eight seconds back. Entries used after the end are dropped and the
                // rest are sorted newest first; a null manager or empty result never matches.
                val l = System.currentTimeMillis() + 2000L
                val value = usageStatsLazy.value as UsageStatsManager?
                // Usage stats of the last ten seconds, ordered for the foreground app
                val recentStats = value?.queryUsageStats(4, l - 10000, l)?.filter { it.lastTimeUsed <= l }?.sortedByDescending { it.lastTimeUsed }
                val foregroundPackage = recentStats?.firstOrNull()?.packageName
                if (foregroundPackage == packageName) {
                    val stillRunning = AppLockService.isRunning
                    val launchIntentForPackage = service.packageManager.getLaunchIntentForPackage(service.packageName)
                    if (launchIntentForPackage != null) {
                        launchIntentForPackage.flags = 805437440
                        service.startActivity(launchIntentForPackage)
                    } else {
                        val activityManager = service.lazyLockManager.value as ActivityManager?
                        activityManager?.moveTaskToFront(taskId, 2)
                    }
                    break
                }
            }
        }
        return Unit
    }
}
