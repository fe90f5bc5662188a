/*
 * Builds the telemetry client for a Play services Api. b casts the untyped options argument to
 * TelemetryLoggingOptions and passes it, with the context, looper, client settings and both
 * callbacks, to a new zap.
 */
package app.playservices;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.internal.service.zap;

public final class TelemetryClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client b(Context context, Looper looper, ClientSettings clientSettings, Object arg, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // Options of any other type make this cast throw a ClassCastException before any client is
        // built.
        TelemetryLoggingOptions telemetryLoggingOptions = (TelemetryLoggingOptions) arg;
        return new zap(context, looper, clientSettings, telemetryLoggingOptions, connectionCallbacks, onConnectionFailedListener);
    }
}
