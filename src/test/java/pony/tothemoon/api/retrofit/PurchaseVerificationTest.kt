/*
 * Checks ApiClient against a BillingBackend started for each test: a purchase recorded on the
 * backend verifies with its token, an unrecorded token comes back as an HTTP error, and a
 * subscription reads as acknowledged only after the acknowledge call has been made.
 */
package pony.tothemoon.api.retrofit

import app.json.PurchaseStatus
import backend.BillingBackend
import billing.ProductPurchaseRequest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

// Purchase verification: the app asks the billing backend (loopback stand-in) through ApiClient.
@RunWith(RobolectricTestRunner::class)
class PurchaseVerificationTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own backend and no
     * recorded purchase carries over.
     */
    private val backend = BillingBackend().start()
    /**
     * ignoreUnknownKeys lets responses carry fields the app's types lack without failing to
     * decode.
     */
    private val api = ApiClient(Json { ignoreUnknownKeys = true }, backend.url)

    @After
    fun stop() = backend.stop()

    @Test
    fun aRecordedPurchaseVerifiesAndAnUnknownTokenDoesNot() = runBlocking {
        backend.recordPurchase("pony.tothemoon", "remove_ad", "paid-token")
        val paid = ProductPurchaseRequest("pony.tothemoon", "remove_ad", "paid-token", duration = "lifetime")
        assertEquals(PurchaseStatus.PURCHASED, api.verifyProductPurchase(paid).status)

        val unknown = ProductPurchaseRequest("pony.tothemoon", "remove_ad", "forged-token")
        // Retrofit raises HttpException for a non-success response, and runCatching keeps it so
        // that its status code can be read.
        val refused = runCatching { api.verifyProductPurchase(unknown) }.exceptionOrNull()
        assertEquals(404, (refused as HttpException).code())
    }

    @Test
    fun aSubscriptionIsSubscribedAndAcknowledgedOnlyOnceAcknowledged() = runBlocking {
        backend.recordPurchase("pony.tothemoon", "premium", "subs-token")
        val subs = ProductPurchaseRequest("pony.tothemoon", "premium", "subs-token", duration = "monthly")
        // Straight after recording, the subscription already reads as subscribed but not yet as
        // acknowledged.
        val before = api.verifySubscriptionPurchase(subs)
        assertTrue(before.isSubscribed)
        assertFalse(before.isAcknowledged)

        // The acknowledgement is kept by the backend, so the next verify call sees it.
        api.acknowledgeSubscription(subs)
        assertTrue(api.verifySubscriptionPurchase(subs).isAcknowledged)
    }
}
