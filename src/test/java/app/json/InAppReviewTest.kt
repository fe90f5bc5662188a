package app.json

import android.app.Activity
import content.ContentSetter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

// The in-app review prompt on the Play review library: with no store on the device the request
// fails, the failure callback runs and the review's finish callback does not.
@RunWith(RobolectricTestRunner::class)
class InAppReviewTest {
    @Test
    fun reviewRequestWithoutAStoreRunsTheFailureCallback() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val calls = ArrayList<String>()
        ContentSetter.setContent(activity, { composer: Any?, _: Any? ->
            ReviewUtils.InAppReview({ calls += "finished" }, { calls += "failed" }, composer as V.p_2, 0, 0)
        })
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("failed"), calls)
    }
}
