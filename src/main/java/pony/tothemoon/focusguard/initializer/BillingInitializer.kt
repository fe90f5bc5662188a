/*
 * Runs at app startup to create the billing client, store it in BillingRepositoryImpl and connect
 * it to the Play billing service. A connection that is already valid reports success at once, a
 * connecting or closed client reports the matching failure, and otherwise the service is looked up
 * and bound. Each path logs, records an event on the client and calls
 * BillingConnectionListener.onSetupResult, except a successful bind, which returns without
 * reporting.
 */
package pony.tothemoon.focusguard.initializer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import billing.BillingConnectionListener
import billing.BillingRepositoryImpl
import callbacks.PurchaseUpdateListener
import com.android.billingclient.api.a_2
import com.android.billingclient.api.k_2
import com.android.billingclient.api.l_2
import com.google.android.gms.internal.play_billing.zzb
import lists.EmptyItems
import startup.AppInitializer
import units.UnitValue
import utilities.SharedFunctions

class BillingInitializer : AppInitializer<UnitValue> {

    override fun create(context: Context): UnitValue {
        val client = a_2(context, PurchaseUpdateListener(10))
        // Stored before any connection attempt, so the static field holds this client even when
        // setup fails below.
        BillingRepositoryImpl.billingClient = client
        val listener = BillingRepositoryImpl.connectionListener.value as BillingConnectionListener
        // When client.a() is true no bind is attempted; a success event is recorded and l_2.e is
        // reported.
        if (client.a()) {
            zzb.d("BillingClient", "Service connection is valid. No need to re-initialize.")
            client.f.E(SharedFunctions.apiSuccessEvent(6))
            BillingConnectionListener.onSetupResult(l_2.e)
        } else {
            // The branches treat state 1 as connecting and 3 as closed; any other value starts a
            // fresh setup.
            val state = client.a
            // Failure reason reported when the billing service cannot be bound.
            var reason = 1
            if (state == 1) {
                zzb.e("BillingClient", "Client is already in the process of connecting to billing service.")
                client.f.D(SharedFunctions.apiFailureEvent(37, 6, l_2.c))
                BillingConnectionListener.onSetupResult(l_2.c)
            } else if (client.a == 3) {
                zzb.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
                client.f.D(SharedFunctions.apiFailureEvent(38, 6, l_2.f))
                BillingConnectionListener.onSetupResult(l_2.f)
            } else {
                // Set to 1 before binding, so a second call during setup takes the
                // already-connecting branch.
                client.a = 1
                zzb.d("BillingClient", "Starting in-app billing setup.")
                // This k_2 instance, built from the client and the listener, is the connection
                // passed to bindService below.
                client.h = k_2(client, listener)
                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                intent.setPackage("com.android.vending")
                val list = client.e.packageManager.queryIntentServices(intent, 0)
                // Only the first matching service is tried; a null or empty result sets reason 41.
                if (list != null && !list.isEmpty()) {
                    val serviceInfo = list[0].serviceInfo
                    // A null serviceInfo skips binding and falls through with reason still 1.
                    if (serviceInfo != null) {
                        val packageName = serviceInfo.packageName
                        val name = serviceInfo.name
                        // Binding happens only when the resolved service belongs to
                        // com.android.vending and has a class name; otherwise reason becomes 40.
                        if ("com.android.vending" == packageName && name != null) {
                            val componentName = ComponentName(packageName, name)
                            val serviceIntent = Intent(intent)
                            serviceIntent.setComponent(componentName)
                            serviceIntent.putExtra("playBillingLibraryVersion", client.b)
                            // Flag 1 is Context.BIND_AUTO_CREATE; a true return means binding
                            // started, so the method returns without reporting a setup result.
                            if (client.e.bindService(serviceIntent, client.h, 1)) {
                                zzb.d("BillingClient", "Service was bonded successfully.")
                                return UnitValue.instance
                            }
                            zzb.e("BillingClient", "Connection to Billing service is blocked.")
                            reason = 39
                        } else {
                            zzb.e("BillingClient", "The device doesn't have valid Play Store.")
                            reason = 40
                        }
                    }
                } else {
                    reason = 41
                }
                // Each failed path resets the state to 0, so a later call starts setup again, then
                // reports l_2.b with its reason, for example 39 when bindService returns false.
                client.a = 0
                zzb.d("BillingClient", "Billing service unavailable on device.")
                client.f.D(SharedFunctions.apiFailureEvent(reason, 6, l_2.b))
                BillingConnectionListener.onSetupResult(l_2.b)
            }
        }
        return UnitValue.instance
    }

    /**
     * No other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out AppInitializer<*>?>> {
        return EmptyItems.instance
    }

}
