package pony.tothemoon

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.AppOpsManager
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowSystem
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * Starts the app and plays the phone's part, no more: boots the launcher activity (with the
 * manifest's Application) through create, start, resume and visible, and prints every window (the
 * activities', dialogs and the overlays the app adds through WindowManager), then the toasts and
 * notifications. Services the app starts or binds are created and started, or connected, as the
 * system would; an activity of the app that the app starts is opened, another app's intent is
 * printed; exact alarms that come due are delivered. Run by README's start command
 * (`-Dtest=StartApp`); the name keeps it out of the default test run. `-Dstart.apps=a.b,c.d`
 * installs launcher apps. `-Dstart.clicks=A,B` then takes these steps one after the other and
 * prints the screen after each: a button's text (the topmost window that has it; `TEXT#N` the Nth
 * button with that text there, in print order), `+60s` / `+5m` /
 * `+1h` (time passes on the main looper's clock), `back` (the back key), `screen-off`,
 * `grant:overlay|usage|alarms|notifications|battery` (granted in system settings, then the app is
 * resumed again), `front:<package>` (an installed app comes to the front), `push:<title>/<body>` (a
 * push message arrives), `wheel:N=V` (the Nth number wheel turned to the shown value V), `type:TEXT`
 * (typed into the first text field).
 */
@RunWith(RobolectricTestRunner::class)
// Instrumented, the app's System.currentTimeMillis() reads the looper's clock, so that time passes for
// its countdowns as it does for its delays; so does kotlinx-datetime's system clock (the shadow below).
@Config(instrumentedPackages = ["pony.tothemoon.", "app.", "kotlinx.datetime.Clock\$System"], shadows = [StartApp.ShadowClockSystem::class])
class StartApp {
    /** kotlinx-datetime's `Clock.System` reads the looper's clock, as the app's `System.currentTimeMillis()` does. */
    @Implements(className = "kotlinx.datetime.Clock\$System")
    class ShadowClockSystem {
        @Implementation
        fun now(): kotlinx.datetime.Instant = kotlinx.datetime.Instant.fromEpochMilliseconds(ShadowSystem.currentTimeMillis())
    }

    private val app = RuntimeEnvironment.getApplication()
    private val activities = mutableListOf<ActivityController<out Activity>>()
    private val stopped = mutableSetOf<ActivityController<out Activity>>()
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    private val connections = mutableSetOf<Any>()
    private val notices = mutableSetOf<Notification>()
    private var toasts = 0
    private var startId = 0
    private var inFront: String? = null
    private var openedByApp = false

    private fun ownTexts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    private fun allTexts(node: SemanticsNode): List<String> = ownTexts(node) + node.children.flatMap { allTexts(it) }

    private fun composeNodes(node: SemanticsNode, depth: Int, out: MutableList<Pair<String, () -> Unit>>) {
        val click = node.config.getOrNull(SemanticsActions.OnClick)?.action
        if (click != null) {
            val label = allTexts(node).joinToString(" ")
            println("${"  ".repeat(depth)}[button] $label")
            out += label to { click() }
        } else {
            ownTexts(node).forEach { println("${"  ".repeat(depth)}$it") }
            node.children.forEach { composeNodes(it, depth + 1, out) }
        }
    }

    /** Prints [view]'s texts and buttons (views, or a real Compose root's semantics) and returns its buttons. */
    private fun show(view: View, depth: Int, out: MutableList<Pair<String, () -> Unit>>) {
        val pad = "  ".repeat(depth)
        when {
            view.visibility != View.VISIBLE -> {}
            view is ViewRootForTest -> {
                composeNodes(view.semanticsOwner.unmergedRootSemanticsNode, depth, out)
                // The views inside its AndroidViews (e.g. a banner ad) follow its semantics.
                (0 until (view as ViewGroup).childCount).forEach { show(view.getChildAt(it), depth + 1, out) }
            }
            // A wheel prints the value it shows; its text field is left blank for values past its position count.
            view is NumberPicker -> println("$pad${shows(view, view.value)}")
            view is Button -> { println("$pad[button] ${view.text}"); out += view.text.toString() to { view.performClick() } }
            view is TextView -> println("$pad${view.text}")
            view is ViewGroup -> (0 until view.childCount).forEach { show(view.getChildAt(it), depth + 1, out) }
        }
    }

    /** The windows shown, bottom to top: the app's windows in the order added, system-type windows (overlays) above. */
    private fun windows(): List<View> {
        val hidden = stopped.map { it.get().componentName.flattenToString() }
        return Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views
            .filter { (it.layoutParams as? WindowManager.LayoutParams)?.title?.toString() !in hidden }
            .sortedBy { ((it.layoutParams as? WindowManager.LayoutParams)?.type ?: 0) >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW }
    }

    /** Prints every window (titled by its activity, or by type) and the new toasts and notifications; returns each window's buttons, topmost window first. */
    private fun screen(): List<List<Pair<String, () -> Unit>>> {
        when {
            inFront != null -> println("-- $inFront in front")
            activities.all { it in stopped } -> println("-- the home screen")
        }
        val buttons = windows().map { window ->
            val params = window.layoutParams as? WindowManager.LayoutParams
            val title = params?.title?.takeIf { it.isNotBlank() } ?: "of type ${params?.type}"
            // The app shrinks a window to nothing (the lock overlay while an allowed app is in front): nothing of it shows.
            if (params != null && params.width == 0 && params.height == 0 && params.alpha == 0f) {
                println("-- window $title, shrunk to nothing (0x0, alpha 0)")
                return@map emptyList()
            }
            println("-- window $title")
            mutableListOf<Pair<String, () -> Unit>>().also { show(window, 0, it) }
        }
        if (ShadowToast.shownToastCount() > toasts) println("-- toast: ${ShadowToast.getTextOfLatestToast()}")
        toasts = ShadowToast.shownToastCount()
        for (notice in shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications - notices) {
            notices += notice
            println("-- notification: ${notice.extras.getCharSequence(Notification.EXTRA_TITLE)} / ${notice.extras.getCharSequence(Notification.EXTRA_TEXT)}")
        }
        return buttons.reversed()
    }

    /** What the system does for the app between two steps: services, activities it starts, finished activities. */
    @Suppress("UNCHECKED_CAST")
    private fun serve() {
        val system = shadowOf(app)
        // bindService and startService both queue the intent; a new connection marks a bind.
        val waiting = system.boundServiceConnections.filter { connections.add(it) }.toMutableList()
        var binds = waiting.size
        while (true) {
            val intent = system.nextStartedService ?: break
            val name = intent.component?.className ?: continue
            val controller = services.getOrPut(name) {
                println("== service ${name.substringAfterLast('.')} created")
                Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create()
            }
            if (binds-- > 0) {
                println("== service ${name.substringAfterLast('.')} bound")
                val binder = controller.get().onBind(intent)
                system.setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, binder)
                // The app bound before the service was known here: hand the binder to the waiting connection.
                waiting.removeFirstOrNull()?.onServiceConnected(intent.component, binder)
            } else {
                println("== service ${name.substringAfterLast('.')} started")
                controller.withIntent(intent).startCommand(0, ++startId)
            }
        }
        while (true) {
            val intent = system.nextStoppedService ?: break
            services.remove(intent.component?.className)?.destroy()?.let { println("== service ${intent.component?.shortClassName} stopped") }
        }
        while (true) {
            val intent = system.nextStartedActivity ?: break
            val target = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.let { ComponentName(it.packageName, it.name) }
            if (target?.packageName != app.packageName) {
                // The other app opens over this one; the back key comes back here.
                println("== intent to another app: $intent")
                activities.lastOrNull()?.let { if (stopped.add(it)) it.pause().stop() }
                inFront = target?.packageName ?: "the app for ${intent.action}"
                openedByApp = true
                continue
            }
            val open = activities.firstOrNull { it.get().javaClass.name == target.className && !it.get().isFinishing }
            if (open != null) {
                toFront(open)
                println("== ${target.shortClassName} in front")
            } else {
                inFront = null
                activities.lastOrNull()?.let { if (it !in stopped) it.pause() }
                val controller = Robolectric.buildActivity(Class.forName(target.className) as Class<Activity>, intent).create()
                serve()
                activities += controller.start().resume().visible()
                println("== ${target.shortClassName} opened")
            }
            activities.dropLast(1).forEach { if (stopped.add(it)) it.stop() }
        }
        val top = activities.lastOrNull()
        if (top != null && top.get().isFinishing) {
            activities.remove(top)
            if (!stopped.remove(top)) top.pause().stop()
            top.destroy()
            println("== ${top.get().javaClass.simpleName} closed")
            activities.lastOrNull()?.let(::toFront) ?: println("== no activity of the app open: the home screen shows")
        }
    }

    private fun toFront(controller: ActivityController<out Activity>) {
        inFront = null
        if (controller == activities.lastOrNull() && controller !in stopped) return
        activities.remove(controller)
        activities.lastOrNull()?.let { if (it !in stopped) it.pause() }
        if (stopped.remove(controller)) controller.restart()
        activities += controller.resume()
        activities.dropLast(1).forEach { if (stopped.add(it)) it.stop() }
    }

    /** Delivers [intent] as the system does: to the receivers registered at run time and to the manifest's. */
    private fun broadcast(intent: Intent) {
        if (intent.component == null) app.sendBroadcast(intent)
        for (info in app.packageManager.queryBroadcastReceivers(intent, 0)) {
            (Class.forName(info.activityInfo.name).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(app, intent)
        }
    }

    /**
     * Runs the main looper for [time] of its clock, a second at a time, letting other threads answer,
     * and delivers the alarms that come due on it.
     */
    private fun pass(time: Duration) {
        var left = time
        do {
            val slice = minOf(left, Duration.ofSeconds(1))
            shadowOf(Looper.getMainLooper()).idleFor(slice)
            Thread.sleep(10)
            val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
            while (true) {
                val alarm = alarms.peekNextScheduledAlarm() ?: break
                val rtc = alarm.type == AlarmManager.RTC || alarm.type == AlarmManager.RTC_WAKEUP
                if (alarm.triggerAtTime > (if (rtc) ShadowSystem.currentTimeMillis() else SystemClock.elapsedRealtime())) break
                @Suppress("DEPRECATION") alarms.nextScheduledAlarm
                alarm.onAlarmListener?.onAlarm()
                val operation = shadowOf(alarm.operation ?: continue)
                println("== alarm: ${operation.savedIntent.action}")
                when {
                    operation.isBroadcast -> broadcast(operation.savedIntent)
                    operation.isActivity -> app.startActivity(operation.savedIntent)
                    operation.isService -> app.startService(operation.savedIntent)
                }
            }
            serve()
            left -= slice
        } while (!left.isZero)
    }

    /** Leaves the app (the top activity paused and stopped), does [outside], and comes back to it. */
    private fun away(outside: () -> Unit) {
        val top = activities.lastOrNull()
        if (top != null && stopped.add(top)) top.pause().stop()
        outside()
        top?.let(::toFront)
    }

    private fun grant(what: String) {
        val uid = Process.myUid()
        when (what) {
            "overlay" -> ShadowSettings.setCanDrawOverlays(true)
            "usage" -> shadowOf(app.getSystemService(AppOpsManager::class.java))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, app.packageName, AppOpsManager.MODE_ALLOWED)
            "alarms" -> {
                ShadowAlarmManager.setCanScheduleExactAlarms(true)
                broadcast(Intent(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED).setPackage(app.packageName))
            }
            "notifications" -> {
                shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
                shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
            }
            "battery" -> shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
            else -> throw AssertionError("no permission \"$what\" (overlay, usage, alarms, notifications, battery)")
        }
    }

    /** A push message arrives as Firebase delivers one: the app's messaging service is started with the message's extras. */
    private fun push(message: String) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
            .putExtra("gcm.n.title", message.substringBefore('/')).putExtra("gcm.n.body", message.substringAfter('/', ""))
        val service = app.packageManager.resolveService(intent, 0)!!.serviceInfo
        app.startService(intent.setClassName(service.packageName, service.name))
    }

    /** The user opens [pkg]: the phone records it coming to the front, and this app goes to the background. */
    private fun bringToFront(pkg: String) {
        val now = ShadowSystem.currentTimeMillis()
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        usage.addEvent(EventBuilder.buildEvent().setPackage(pkg).setClass("$pkg.MainActivity").setTimeStamp(now)
            .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build())
        usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder().setPackageName(pkg)
            .setFirstTimeStamp(now).setLastTimeStamp(now).setLastTimeUsed(now).build())
        activities.lastOrNull()?.let { if (stopped.add(it)) it.pause().stop() }
        inFront = pkg
        openedByApp = false
    }

    /** The visible views of type [T] in [view], in the order the screen prints them. */
    private fun <T : View> found(view: View, type: Class<T>): List<T> = when {
        view.visibility != View.VISIBLE -> emptyList()
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { found(view.getChildAt(it), type) }
        else -> emptyList()
    }

    /** What [wheel] shows at [value]: its displayed value, or its formatted number. */
    private fun shows(wheel: NumberPicker, value: Int): String = wheel.displayedValues?.get(value - wheel.minValue)
        ?: ReflectionHelpers.callInstanceMethod<String>(wheel, "formatNumber", ReflectionHelpers.ClassParameter.from(Int::class.java, value))

    /**
     * The user turns the [n]th wheel of the topmost window that has wheels until it shows [shown]: as a
     * scroll does, it passes each value on the way, and at each the wheel's value changes and its
     * value-change listener runs (Robolectric's NumberPicker keeps that listener in its shadow).
     */
    private fun turnWheel(n: Int, shown: String) {
        val wheels = windows().reversed().map { found(it, NumberPicker::class.java) }.firstOrNull { it.isNotEmpty() }
            ?: throw AssertionError("no wheel on the screen")
        val wheel = wheels.getOrNull(n - 1) ?: throw AssertionError("no wheel $n (${wheels.size} on the window)")
        // "5" finds a wheel's "05" too.
        val target = (wheel.minValue..wheel.maxValue).firstOrNull { shows(wheel, it) == shown || (shown.toIntOrNull() ?: -1) == shows(wheel, it).toIntOrNull() }
            ?: throw AssertionError("wheel $n shows no \"$shown\" (${shows(wheel, wheel.minValue)} to ${shows(wheel, wheel.maxValue)})")
        while (wheel.value != target) {
            // A phone's window keeps a field focused; the wheel's own field stands for it (the framework's
            // time picker asks which of its fields has focus as a wheel turns).
            found(wheel, EditText::class.java).firstOrNull()?.requestFocus()
            val old = wheel.value
            wheel.value = if (target > old) old + 1 else old - 1
            shadowOf(wheel).onValueChangeListener?.onValueChange(wheel, old, wheel.value)
        }
    }

    /** The user types [text] into the first text field of the topmost window that has one, as the keyboard does: a key at a time, after what it holds. */
    private fun type(text: String) {
        val field = windows().reversed().firstNotNullOfOrNull { window -> found(window, EditText::class.java).firstOrNull { it.parent !is NumberPicker } }
            ?: throw AssertionError("no text field on the screen")
        field.requestFocus()
        field.setSelection(field.length())
        val keyboard = field.onCreateInputConnection(EditorInfo())
        text.forEach { keyboard.commitText(it.toString(), 1) }
    }

    private fun install(pkg: String) {
        val manager = shadowOf(app.packageManager)
        manager.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = pkg.substringAfterLast('.').replaceFirstChar { it.uppercase() } }
        })
        val main = ComponentName(pkg, "$pkg.MainActivity")
        manager.addActivityIfNotPresent(main)
        manager.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    @Test
    fun start() {
        // The phone's clock starts at the machine's time; the app's code reads it (see @Config).
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        System.getProperty("start.apps", "").split(',').filter { it.isNotBlank() }.forEach { install(it.trim()) }
        // The phone is online (a rewarded ad can load).
        val network = app.getSystemService(android.net.ConnectivityManager::class.java)!!
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName("pony.tothemoon.focusguard.MainActivity") as Class<Activity>
        val controller = Robolectric.buildActivity(launcher).create()
        serve()
        activities += controller.start().resume().visible()
        pass(Duration.ofSeconds(2))
        println("== ${launcher.simpleName} in ${app.javaClass.simpleName}")
        var buttons = screen()
        for (step in System.getProperty("start.clicks", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("== $step")
            val wait = Regex("\\+(\\d+)([smh])").matchEntire(step)
            val nth = Regex("(.+)#(\\d+)").matchEntire(step)
            when {
                wait != null -> pass(Duration.ofSeconds(wait.groupValues[1].toLong() * mapOf("s" to 1L, "m" to 60L, "h" to 3600L).getValue(wait.groupValues[2])))
                step == "back" && inFront != null -> if (openedByApp) activities.lastOrNull()?.let(::toFront) else inFront = null
                step == "back" -> ((activities.lastOrNull() ?: throw AssertionError("no activity of the app is open")).get() as ComponentActivity)
                    .onBackPressedDispatcher.onBackPressed()
                step == "screen-off" -> broadcast(Intent(Intent.ACTION_SCREEN_OFF))
                step.startsWith("grant:") -> away { grant(step.removePrefix("grant:")) }
                step.startsWith("front:") -> bringToFront(step.removePrefix("front:"))
                step.startsWith("push:") -> push(step.removePrefix("push:"))
                step.startsWith("wheel:") -> turnWheel(step.removePrefix("wheel:").substringBefore('=').toInt(), step.substringAfter('='))
                step.startsWith("type:") -> type(step.removePrefix("type:"))
                // A button's text; `TEXT#N` is its Nth button on that window, plain `TEXT` the first.
                else -> {
                    val text = nth?.groupValues?.get(1) ?: step
                    buttons.firstOrNull { window -> window.any { it.first == text } }?.filter { it.first == text }
                        ?.getOrNull((nth?.groupValues?.get(2)?.toInt() ?: 1) - 1)?.second?.invoke()
                        ?: throw AssertionError("no button \"$step\" on the screen")
                }
            }
            serve()
            pass(Duration.ofSeconds(3))
            // Work on other threads (the database, DataStore) gets a moment to answer.
            repeat(5) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); serve() }
            buttons = screen()
        }
        // setContent put the composer's host in the content view, and the content root emitted into it.
        val host = controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        assertTrue(host.childCount > 0)
    }
}
