/*
 * Passes every Google API client connection failure straight to the static y6_2.a and keeps no
 * state of its own.
 */
package app.dispatch;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.y6_2;

public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    public ConnectionFailedListener() {
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        y6_2.a(result);
    }
}
