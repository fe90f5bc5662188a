/*
 * Handles page-finished events for ad web views according to kind. Kind 0 replies to a module
 * view's pending message with success and the module id, and any other kind adds screen info
 * through an adapter before the usual superclass handling.
 */
package app.bridge;

import android.webkit.WebView;

import app.compose.state2.SdkCallbackAdapter;
import app.json.AppUtils;

public class WebPageClient extends SdkWebViewClient {
    public final int kind;
    public final AdWebView host;

    public WebPageClient(AdWebView adWebView, int kind) {
        super(adWebView, 1);
        this.kind = kind;
        this.host = adWebView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (this.kind) {
            case 0: {
                // The superclass runs first in this branch, while the default branch runs it only
                // after adding screen info.
                super.onPageFinished(view, url);
                ModuleWebView moduleView = (ModuleWebView) this.host;
                // Nested module views do not report their own load.
                if (!(moduleView instanceof NestedModuleWebView)) {
                    JsonObject jsonObject = new JsonObject();
                    AppUtils.putBoolean2(jsonObject, "success", true);
                    AppUtils.putInteger2(moduleView.getModuleId(), jsonObject, "id");
                    PostRequest message = moduleView.getMessage();
                    // No reply is sent when the view has no pending message.
                    if (message != null) {
                        message.createReply(jsonObject).send();
                    }
                }
                return;
            }
            default: {
                AdWebView adWebView = this.host;
                new SdkCallbackAdapter(7, (AdContentWebView) adWebView).addScreenInfo();
                super.onPageFinished(view, url);
                return;
            }
        }
    }
}
