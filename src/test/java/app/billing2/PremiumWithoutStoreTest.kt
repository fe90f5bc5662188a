package app.billing2

import org.robolectric.RuntimeEnvironment
import app.guard.PurchasePrefs
import backend.BillingBackend
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import pony.tothemoon.api.retrofit.ApiClient

// Premium gating: with no Play store on the device the real billing client never connects, so
// premium stays off even when the backend knows a purchase.
@RunWith(RobolectricTestRunner::class)
class PremiumWithoutStoreTest {
    private val backend = BillingBackend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun premiumStaysUnpaidWithoutAStore() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        backend.recordPurchase(context.packageName, Product.MONTHLY_SUBS_PREMIUM.id, "subs-token")
        val billing = BillingManager(context, ApiClient(Json { ignoreUnknownKeys = true }, backend.url), PurchasePrefs(context))
        ShadowLooper.idleMainLooper()
        billing.updatePremiumStatus()
        assertFalse(billing.billingClient.isReady)
        assertFalse(billing.premiumStatus.value)
        assertFalse(billing.removeAdsStatus.value)
    }
}
