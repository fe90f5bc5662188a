package ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Consent dialog dismiss callback that ignores any error or result.
 */
public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    /**
     * Runs on every dismissal, including a null error on success; nothing follows either way.
     */
    @Override
    public void onConsentFormDismissed(FormError e) {
        // no-op
    }
}
