/*
 * Covers the paywall screen and purchase verification against a local billing backend started for
 * each test instance and stopped after each test. The first test navigates the real activity to
 * the paywall route and checks the feature texts, and that "Not purchased" appears only after the
 * buy button. The second feeds purchase JSON through ResultCallback into a BillingManager whose
 * ApiClient points at the backend. Premium then depends on whether the backend has a record of the
 * token.
 */
package app.premium

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.billing2.BillingManager
import app.callbacks.ResultCallback
import app.guard.PurchasePrefs
import backend.BillingBackend
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pony.tothemoon.api.retrofit.ApiClient
import pony.tothemoon.focusguard.MainActivity
import java.time.Duration

// The paywall (premium_purchase/{from}) and the purchase the billing listener reports.
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    private val backend = BillingBackend().start()

    @After
    fun stop() = backend.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(activity: MainActivity) =
        views(activity.findViewById<View>(android.R.id.content)!!).filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun paywallShowsWhatPremiumGivesAndSaysNotPurchasedWithoutAStore() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get().also { idle() }
        // The route fills the {from} argument with "settings".
        activity.navController!!.navigate("premium_purchase/settings")
        idle()
        assertTrue(texts(activity).containsAll(listOf("No ads", "It keeps me off my phone.")))
        // The status must be absent before the click, so it is shown as a result of pressing the
        // buy button rather than on first render.
        assertFalse(texts(activity).contains("Not purchased"))
        views(activity.findViewById<View>(android.R.id.content)!!).filterIsInstance<Button>().first { it.text == "Start premium" }.performClick()
        idle()
        assertTrue(texts(activity).contains("Not purchased"))
    }

    /**
     * Builds purchase JSON with the app's package name, product "premium", purchaseState 0 and the
     * given token. It wraps this in a Purchase with an empty signature and delivers it as an
     * update with response code 0.
     */
    private fun reported(billing: BillingManager, token: String) = runBlocking {
        val json = """{"orderId":"o-$token","packageName":"${RuntimeEnvironment.getApplication().packageName}","productId":"premium",""" +
            """"purchaseTime":1,"purchaseState":0,"purchaseToken":"$token","acknowledged":false}"""
        ResultCallback(billing).onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), mutableListOf(Purchase(json, "")))
        // Joins every child job of the manager's scope, so any verification launched by the update
        // finishes before the caller reads the status flows. The !! fails if the scope carries no
        // Job.
        billing.coroutineScope.coroutineContext[Job]!!.children.toList().forEach { it.join() }
    }

    @Test
    fun reportedPurchaseTurnsPremiumOnOnlyOnceTheBackendVerifiesIt() {
        val context = RuntimeEnvironment.getApplication()
        // Only "known-token" is recorded for this package and product.
        backend.recordPurchase(context.packageName, "premium", "known-token")
        // ignoreUnknownKeys lets the client decode replies carrying fields its models do not
        // declare.
        val billing = BillingManager(context, ApiClient(Json { ignoreUnknownKeys = true }, backend.url), PurchasePrefs(context))
        reported(billing, "unknown-token")
        // The same manager first receives an unrecorded token, which must leave premium off. The
        // later true result therefore shows the status moving from off to on.
        assertFalse(billing.premiumStatus.value)
        reported(billing, "known-token")
        assertTrue(billing.premiumStatus.value)
        assertTrue(billing.removeAdsStatus.value)
    }
}
