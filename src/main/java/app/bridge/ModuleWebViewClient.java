/*
 * Finishes page loads in one of two ways chosen by mode. Mode 0 lets the superclass finish first
 * and then replies success with the module's id over its message. Any other mode runs an
 * SdkCallbackAdapter with 7 on the view and then lets the superclass finish.
 */
package app.bridge;

import android.webkit.WebView;

import app.compose.state2.SdkCallbackAdapter;
import app.json.AppUtils;

public class ModuleWebViewClient extends AdWebViewClient {
    /**
     * 0 selects the reply path, and any other value selects the adapter path.
     */
    public final int mode;
    public final AdWebView module;

    public ModuleWebViewClient(AdWebView module, int mode) {
        super(module);
        this.mode = mode;
        this.module = module;
    }

    @Override
    public void onPageFinished(WebView webView, String paramString) {
        switch (mode) {
            case 0:
                super.onPageFinished(webView, paramString);
                // In mode 0 the module must be an AdModuleWebView, or this cast throws
                // ClassCastException.
                AdModuleWebView module = (AdModuleWebView) this.module;
                // A ChildModuleWebView sends no reply, and a null message also means no reply.
                if (!(module instanceof ChildModuleWebView)) {
                    AdInfoBundle base = new AdInfoBundle();
                    AppUtils.putBoolean(base, "success", true);
                    AppUtils.putValue(module.getModuleId(), base, "id");
                    AdWebBridge handler = module.getMessage();
                    if (handler != null) {
                        handler.reply(base).send();
                    }
                }
                return;
            default:
                ContentWebView current = (ContentWebView) this.module;
                // Unlike mode 0, the adapter runs before the superclass handler.
                new SdkCallbackAdapter(7, current).execute();
                super.onPageFinished(webView, paramString);
                return;
        }
    }
}
