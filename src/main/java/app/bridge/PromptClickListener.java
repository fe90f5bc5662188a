/*
 * Handles dialog button clicks for the bridge. Types 0 and 1 are the positive and negative buttons
 * of a PromptState dialog, and each replies to a PostRequest with a matching positive flag. Type 2
 * confirms a WebView JavaScript prompt with the text typed into an EditText.
 */
package app.bridge;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

import app.json.AppUtils;
import app.prompt.PromptState;

public final class PromptClickListener implements DialogInterface.OnClickListener {
    /**
     * Holds a PromptState for types 0 and 1 and an EditText for type 2. callback likewise holds a
     * PostRequest or a JsPromptResult, and onClick casts both according to type.
     */
    public final Object subject;

    public final Object callback;
    public final int type;

    public PromptClickListener(PromptState promptState, PostRequest postRequest, int i) {
        this.type = i;
        this.subject = promptState;
        this.callback = postRequest;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                PromptState promptState = (PromptState) this.subject;
                // State is reset before the reply is sent, so by the time the reply goes out the
                // prompt no longer counts as showing and holds no dialog.
                promptState.dialog = null;
                dialogInterface.dismiss();
                JsonObject jsonObject = new JsonObject();
                AppUtils.putBoolean2(jsonObject, "positive", true);
                promptState.showing = false;
                ((PostRequest) this.callback).reply(jsonObject).send();
                return;
            case 1:
                PromptState promptState2 = (PromptState) this.subject;
                promptState2.dialog = null;
                dialogInterface.dismiss();
                JsonObject jsonObject2 = new JsonObject();
                AppUtils.putBoolean2(jsonObject2, "positive", false);
                promptState2.showing = false;
                ((PostRequest) this.callback).reply(jsonObject2).send();
                return;
            default:
                String obj = ((EditText) this.subject).getText().toString();
                ((JsPromptResult) this.callback).confirm(obj);
                return;
        }
    }

    public PromptClickListener(JsPromptResult jsPromptResult, EditText editText) {
        this.type = 2;
        this.callback = jsPromptResult;
        this.subject = editText;
    }
}
