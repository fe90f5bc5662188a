/*
 * Builds a zah client for a Play services Api from the context, looper, client settings and both
 * callbacks, with 39 passed as a fixed argument.
 */
package app.playservices;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.service.zah;

public final class ZahClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client a(Context context, Looper looper, ClientSettings clientSettings, Object arg, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // The options are cast to NoOptions but not handed on, so options of another type still
        // fail here with a ClassCastException.
        Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) arg;
        return new zah(context, looper, 39, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
