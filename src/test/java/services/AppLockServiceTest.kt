/*
 * Runs the app-lock service with a one-minute lock that blocks a single package, and checks how it
 * reacts to the app in front. `runLockWith` registers a launcher activity for this package, fakes
 * usage stats that make the given package the latest one used, and starts the service. When the
 * blocked app is in front, the service starts the launcher activity. Other apps are left alone, as
 * is everything once the service is destroyed.
 */
package services

import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import pony.tothemoon.app_lock.AppLockService
import pony.tothemoon.focusguard.FocusGuardApp

@RunWith(RobolectricTestRunner::class)
@Config(application = FocusGuardApp::class)
class AppLockServiceTest {
    /**
     * Returns the controller so a test can destroy the service later.
     */
    private fun runLockWith(foreground: String): ServiceController<AppLockService> {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // The service looks for this launcher entry, named "Main", when it brings the app back.
        shadowOf(app.packageManager).addResolveInfoForIntent(launcher, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = app.packageName; name = "Main" }
        })
        // The usage window covers the last five seconds up to now, so `foreground` is the most
        // recent package used.
        val now = System.currentTimeMillis()
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(
            UsageStatsManager.INTERVAL_BEST,
            UsageStatsBuilder.newBuilder().setPackageName(foreground)
                .setFirstTimeStamp(now - 5000).setLastTimeStamp(now).setLastTimeUsed(now).build(),
        )
        // A 60 000 ms lock that blocks only `com.example.game`.
        val intent = Intent(app, AppLockService::class.java)
            .putExtra("time", 60_000L)
            .putStringArrayListExtra("blocked_app", arrayListOf("com.example.game"))
        return Robolectric.buildService(AppLockService::class.java, intent).create().startCommand(0, 1)
    }

    /**
     * 30 steps of 100 ms give three seconds on the looper clock, and the 10 ms sleeps give the
     * service's background work real time to run between steps.
     */
    private fun idleThreeSeconds() = repeat(30) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        Thread.sleep(10)
    }

    @Test
    fun blockedAppInFrontBringsThisAppBack() {
        runLockWith("com.example.game")
        val app = RuntimeEnvironment.getApplication()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        // The started component is exactly the launcher entry registered above.
        assertEquals(ComponentName(app.packageName, "Main"), shadowOf(app).nextStartedActivity.component)
    }

    @Test
    fun anotherAppInFrontIsLeftAlone() {
        runLockWith("com.example.notes")
        idleThreeSeconds()
        // A peek leaves the queue untouched; null means no activity start was requested at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
    }

    @Test
    fun stoppedLockLeavesTheBlockedAppAlone() {
        val service = runLockWith("com.example.game")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil { app.peekNextStartedActivity() != null }
        // Clearing here means only activity starts made after the destroy can be seen below.
        app.clearNextStartedActivities()
        service.destroy()
        idleThreeSeconds()
        assertNull(app.peekNextStartedActivity())
    }
}
