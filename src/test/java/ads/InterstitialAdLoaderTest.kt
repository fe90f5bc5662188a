/*
 * Runs InterstitialAdLoader on a plain activity with the ads.no_fill system property set. The
 * first loadAd reports its failure once the main looper is idled. A second loadAd called straight
 * after fails without a new load, so loadedAt and interstitialAd stay as they were.
 */
package ads

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Interstitial ads: with no fill the failed callback runs, and a retry within 10 s fails at once.
@RunWith(RobolectricTestRunner::class)
class InterstitialAdLoaderTest {
    /**
     * Clears the property after each test so that later tests in the same JVM get fills again.
     */
    @After
    fun fillAgain() { System.clearProperty("ads.no_fill") }

    @Test
    fun noFillCallsOnFailAndThrottlesTheRetry() {
        System.setProperty("ads.no_fill", "true")
        val loader = InterstitialAdLoader(Robolectric.buildActivity(Activity::class.java).setup().get(), AdConfig.MAIN, true)
        var loaded = 0
        var failed = 0
        loader.loadAd({ loaded++ }, { failed++ })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, failed)
        val firstLoad = loader.loadedAt
        // There is no idle before the next assert: the throttled retry calls onFail synchronously,
        // so failed is already 2.
        loader.loadAd({ loaded++ }, { failed++ })
        assertEquals(2, failed)
        assertEquals(firstLoad, loader.loadedAt)
        assertEquals(0, loaded)
        assertNull(loader.interstitialAd)
    }
}
