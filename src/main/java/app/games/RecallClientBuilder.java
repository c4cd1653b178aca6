/*
 * Builds the Recall API's client as a GamesClient, passing 1 as its third argument along with the
 * looper, settings and connection callbacks.
 */
package app.games;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class RecallClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object noOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // The options argument is ignored; RecallApiClient always registers with NO_OPTIONS.
        return new GamesClient(context, looper, 1, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
