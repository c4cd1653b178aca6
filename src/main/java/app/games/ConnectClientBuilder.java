/*
 * Builds the GamesConnect client: casts the options the Api framework passes to ConnectOptions and
 * hands them to ConnectClient with the looper, settings and connection callbacks.
 */
package app.games;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class ConnectClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // Throws ClassCastException if the API was set up with any other options type.
        ConnectOptions connectOptions = (ConnectOptions) options;
        return new ConnectClient(context, looper, clientSettings, connectOptions, connectionCallbacks, onConnectionFailedListener);
    }
}
