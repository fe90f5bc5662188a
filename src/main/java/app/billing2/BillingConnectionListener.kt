/*
 * Keeps the billing client connected and, once setup finishes with an OK result, runs SetupJob on
 * the manager's coroutine scope.
 */
package app.billing2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.launch

class BillingConnectionListener(
    private val manager: BillingManager
) : BillingClientStateListener {
    private var retryCount = 0
    private val maxRetries = 100

    /**
     * Each disconnect starts a new connection until retryCount reaches maxRetries; after that,
     * disconnects are ignored.
     */
    override fun onBillingServiceDisconnected() {
        if (retryCount < maxRetries) {
            manager.billingClient.startConnection(this)
            retryCount++
        }
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        // Any non-OK setup result launches nothing.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            manager.coroutineScope.launch {
                SetupJob(manager).run()
            }
        }
    }
}
