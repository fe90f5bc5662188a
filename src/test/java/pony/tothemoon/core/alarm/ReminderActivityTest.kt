/*
 * Drives the reservation reminder through its Compose UI and checks how the retained Hilt
 * component lives with the activity. The helpers find the Compose root in a view tree, flatten its
 * unmerged semantics tree into nodes, and click by text by walking up from the text to its nearest
 * clickable parent. The first test opens the reminder with the postpone flag off and then on, and
 * follows the skip dialog's Cancel and OK paths. Cancel schedules no alarm, while OK schedules a
 * reactivation alarm and finishes. The second test recreates and then finishes the activity, and
 * checks when the retained component's extras and lifecycle are cleared.
 */
package pony.tothemoon.core.alarm

import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.injection.ComponentViewModel
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import pony.tothemoon.core.model.ReservedLock
import java.time.DayOfWeek
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

@RunWith(RobolectricTestRunner::class)
class ReminderActivityTest {
    /**
     * Each lock below runs on Mondays from 9:00 to 10:30, so the reminder shows it as "09:00 -
     * 10:30".
     */
    private val app = RuntimeEnvironment.getApplication()
    private val lock = ReservedLock(
        id = 3, startHour = 9, startMinute = 0, endHour = 10, endMinute = 30, daysOfWeek = setOf(DayOfWeek.MONDAY),
        isEnabled = true, hasReminder = true, hasVibrate = false, isOneTime = false,
    )

    /**
     * Depth-first search for the first view that is a Compose test root; gives null when the tree
     * holds none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /**
     * Pre-order flattening: the node itself, then each child's subtree, so parents come before
     * their children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * The unmerged tree keeps each Text as its own node instead of folding it into the button
     * around it, which `click` relies on to climb from text to button; `!!` fails fast if the
     * window holds no Compose view.
     */
    private fun texts(root: View) = nodes(composeRoot(root)!!.semanticsOwner.unmergedRootSemanticsNode)

    /** Clicks the clickable node around the text [label]. */
    private fun click(shown: List<SemanticsNode>, label: String) =
        shown.first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
            .let { button -> generateSequence(button) { it.parent }.first { SemanticsActions.OnClick in it.config } }
            .config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * `setup()` takes the activity through create, start, resume and visible; idling the main
     * looper then lets pending composition and effects run before the test reads the screen.
     */
    private fun open() = Robolectric.buildActivity(ReminderActivity::class.java, Intent(app, ReminderActivity::class.java).putExtra("reservedLock", lock))
        .setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Gathers every text string from every node, in tree order; nodes without text add nothing.
     */
    private fun words(shown: List<SemanticsNode>) = shown.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun reminderShowsTheLockAndPostponesIt() {
        // Robolectric empties the looper after each test, so a run that Compose's UI dispatcher posted in an earlier one
        // never comes and it waits for it still: its frame runs once here.
        ReflectionHelpers.getField<Choreographer.FrameCallback>(AndroidUiDispatcher.Main[ContinuationInterceptor], "dispatchCallback").doFrame(0)
        // Postpone is offered only where the remote flag (its stand-in's setting, default off) allows.
        val plain = open()
        // Without the system property set, the postpone button is absent.
        assertFalse("Skip this time" in words(texts(plain.window.decorView)))
        // The OK button closes the reminder.
        click(texts(plain.window.decorView), "OK")
        // `click` throws if no node carries the label or none of its ancestors is clickable, so
        // reaching this line means OK was found and tapped.
        assertTrue(plain.isFinishing)

        // The reminder reads this property as the remote flag on its next open; `clearFlag`
        // removes it after each test so later tests start with it off.
        System.setProperty("remoteconfig.show_postpone_cta", "true")
        val activity = open()
        val shown = texts(activity.window.decorView)
        // The word list is the failure message, so a mismatch shows what the screen really held.
        assertTrue(words(shown).toString(), "09:00 - 10:30" in words(shown) && "Skip this time" in words(shown))

        // Skip this time asks for a rewarded ad; the dialog's Cancel keeps the reminder.
        fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Clicks Skip on the reminder's nodes, lets 100 ms of frames run, then reads the semantics
        // of the newest window root, which is the dialog that just opened.
        fun dialog() = click(shown, "Skip this time").also { frame() }
            .let { WindowManagerGlobal.getInstance().run { texts(getRootView(viewRootNames.last())) } }
        click(dialog(), "Cancel")
        frame()
        assertFalse(activity.isFinishing)
        // Cancel schedules nothing with the alarm manager.
        assertNull(shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm)

        // Its OK shows the ad; the reward skips this occurrence (the lock comes back at its end) and closes the reminder.
        click(dialog(), "OK")
        frame()
        // `!!` fails if the reward scheduled no alarm; the alarm's pending intent carries the
        // package's `.REACTIVATE` action.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertEquals(app.packageName + ".REACTIVATE", shadowOf(alarm.operation).savedIntent.action)
        assertTrue(activity.isFinishing)
    }

    /**
     * JUnit needs a Unit-returning method, and `clearProperty` returns the old String, so `.let
     * {}` discards it.
     */
    @After
    fun clearFlag() = System.clearProperty("remoteconfig.show_postpone_cta").let {}

    @Test
    fun retainedComponentOutlivesRecreationAndIsClearedWhenTheReminderEnds() {
        val intent = Intent(app, ReminderActivity::class.java).putExtra("reservedLock", lock)
        val controller = Robolectric.buildActivity(ReminderActivity::class.java, intent).setup()
        // The ViewModel comes from the activity's store, so after a recreation the same instance
        // comes back for as long as that store lives.
        val retained = ViewModelProvider(controller.get())[ComponentViewModel::class.java]
        assertSame(retained.componentSupplier, controller.get().billingHolder)
        var cleared = false
        (retained.holder.provider.get() as RetainedLifecycleImpl).addOnClearedListener { cleared = true }

        // A recreation keeps the store: the ViewModel, its extras and its lifecycle all survive.
        controller.recreate()
        assertSame(retained, ViewModelProvider(controller.get())[ComponentViewModel::class.java])
        assertNotNull(retained.componentSupplier.extras)
        assertTrue(!cleared)

        // Finishing first makes the destroy final rather than a configuration change, so the store
        // is cleared, the extras are dropped and the cleared listener fires.
        controller.get().finish()
        controller.pause().stop().destroy()
        assertNull(retained.componentSupplier.extras)
        assertTrue(cleared)
    }
}
