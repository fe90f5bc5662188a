/*
 * Routes one click listener to one of several unrelated actions, chosen by the integer kind fixed
 * at construction, with target holding the object that action works on. onClick casts target to
 * the type that kind implies, so a mismatched pair fails with a ClassCastException. The actions
 * include opening a web view's click URL and reporting the click, collapsing a toolbar's expanded
 * action view, switching a date picker between two modes, and finishing an overlay activity.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.adcolony.sdk.AdColonyAdViewActivity;
import com.google.android.gms.ads.internal.overlay.zzm;

import app.core.AdColonyCore;
import app.menu.MenuEntry;
import app.proxy.ProxyConfig;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 to 4 have explicit cases, and every other value falls through
     * to the overlay branch.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always sets kind 3, pairing this listener with the given widget as target.
     */
    public ClickDispatcher(androidx.appcompat.widget.J0_2 j0) {
        kind = 3;
        target = j0;
        Context context = j0.a.getContext();
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Context baseContext = (Context) target;
                if (baseContext instanceof AdColonyAdViewActivity) {
                    ((AdColonyAdViewActivity) baseContext).e();
                }
                return;
            }
            case 1: {
                AdContentWebView v = (AdContentWebView) target;
                String url = v.clickUrl;
                // Opens the stored click URL with an ACTION_VIEW intent, then reports the click
                // under this view's ad session id through the controller's proxy config.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                SdkUtils.startActivity(intent, false);
                AdController controller = AdColonyCore.getController();
                ProxyConfig proxyConfig = controller.getProxyConfig();
                String adSessionId = v.getAdSessionId();
                proxyConfig.getClass();
                ProxyConfig.reportClick(adSessionId);
                return;
            }
            case 2: {
                androidx.appcompat.widget.F0_2 presenter = ((Toolbar) target).K;
                MenuEntry item;
                // A null presenter or a null item leaves nothing to collapse, so the click is
                // ignored.
                if (presenter == null) {
                    item = null;
                } else {
                    item = presenter.b;
                }
                if (item != null) {
                    item.collapseActionView();
                }
                return;
            }
            case 3: {
                androidx.appcompat.widget.J0_2 j02 = (androidx.appcompat.widget.J0_2) target;
                if (j02.k != null) {
                    j02.getClass();
                }
                return;
            }
            case 4: {
                com.google.android.material.datepicker.p_2 picker = (com.google.android.material.datepicker.p_2) target;
                int i = picker.f0;
                // Toggles between the two values: f0 at 2 calls X(1), f0 at 1 calls X(2), and any
                // other value does nothing.
                if (i == 2) {
                    picker.X(1);
                } else if (i == 1) {
                    picker.X(2);
                }
                return;
            }
            default: {
                zzm overlay = (zzm) target;
                // Applies to every kind outside 0 to 4, and stores 2 in w before finish is called
                // on b.
                overlay.w = 2;
                overlay.b.finish();
                return;
            }
        }
    }
}
