/*
 * Mounts the onboarding content into a bare Activity with ContentSetter and reads the texts back
 * from real views. The recursive helper collects TextView strings in child order and ignores other
 * leaves. The test checks the host's first child, then the whole host after a recompose.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import content.ContentSetter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// The loading card, a compiler-form composable, shows its words as views in the activity.
@RunWith(RobolectricTestRunner::class)
class LoadingContentTest {
    /**
     * TextView is tested before ViewGroup, so a view that is both counts only as its own text.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun loadingCardShowsItsTextInsideItsColumn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val composer = ContentSetter.setContent(activity, OnboardingScreenContent)
        // The cast throws ClassCastException when the first child is not a LinearLayout, failing
        // the test before any text is read.
        val column = composer.host.getChildAt(0) as LinearLayout
        assertEquals(listOf("Loading"), texts(column))
        // A new pass keeps the same screen.
        composer.recompose()
        assertEquals(listOf("Loading"), texts(composer.host))
    }
}
