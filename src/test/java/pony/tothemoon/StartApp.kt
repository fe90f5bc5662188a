package pony.tothemoon

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app: boots the launcher activity (with the manifest's Application) through onCreate
 * and onStart, lets the main looper run, and prints what the screen shows. Run by README's start
 * command (`-Dtest=StartApp`); the name keeps it out of the default test run. The activity is
 * looked up by name. `-Dstart.clicks=A,B` then clicks the buttons with those texts, one after the
 * other, as a user would, and prints the screen after each click.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private fun show(view: View, depth: Int) {
        val pad = "  ".repeat(depth)
        when (view) {
            is Button -> println("$pad[button] ${view.text}")
            is TextView -> println("$pad${view.text}")
            is ViewGroup -> (0 until view.childCount).forEach { show(view.getChildAt(it), depth + 1) }
        }
    }

    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName("pony.tothemoon.focusguard.MainActivity") as Class<Activity>
        val activity = Robolectric.buildActivity(launcher).create().start().resume().visible().get()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        println("== ${activity.javaClass.simpleName} in ${activity.application.javaClass.simpleName}")
        show(content, 0)
        for (label in System.getProperty("start.clicks", "").split(',').filter { it.isNotBlank() }) {
            if (label.startsWith("+")) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(label.trim('+','s').toLong())); show(content, 0); continue }
            val button = buttons(content).firstOrNull { it.text.toString() == label.trim() }
                ?: throw AssertionError("no button \"$label\" on the screen")
            println("== click [$label]")
            button.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            show(content, 0)
        }
        // setContent put the composer's host in the content view, and the content root emitted into it.
        val host = content.getChildAt(0) as ViewGroup
        assertTrue(host.childCount > 0)
    }
}
