/*
 * Implements the billing library's listener k. Each f callback, with its BillingResult and list,
 * goes to a static wa_2 method along with the stored target and request. Mode 0 selects wa_2.a and
 * any other value selects wa_2.b, fixed at construction.
 */
package app.dispatch;

import com.android.billingclient.api.BillingResult;
import com.inmobi.media.ra_2;
import com.inmobi.media.wa_2;

import java.util.List;

public final class BillingResponseListener implements com.android.billingclient.api.k {
    public final wa_2 target;
    public final ra_2 request;
    public final int mode;

    public BillingResponseListener(wa_2 target, ra_2 request, int mode) {
        this.mode = mode;
        this.target = target;
        this.request = request;
    }

    @Override
    public final void f(BillingResult billingResult, List list) {
        switch (mode) {
            case 0:
            wa_2.a(target, request, billingResult, list);
            return;
            default:
            wa_2.b(target, request, billingResult, list);
        }
    }
}
