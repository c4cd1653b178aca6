/*
 * GoogleApi wrapper for GamesConnect.API, whose static Api descriptor builds clients through
 * ConnectClientBuilder. connect sends a request as a task call keyed 6737.
 */
package app.games;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.games_v2.zzq;
import com.google.android.gms.tasks.Task;

public final class ConnectApiClient extends GoogleApi {
    public static final Api connectApi;

    public final Task connect(zzq connectRequest, boolean autoResolve) {
        TaskApiCall doConnect = TaskApiCall.builder().run(new io.bidmachine.rendering.internal.meanbackground.r_2(29, this, connectRequest)).setMethodKey(6737).setAutoResolveMissingFeatures(autoResolve).build();
        // With autoResolve the call goes through doWrite and may resolve missing features;
        // otherwise it goes through doBestEffortWrite with auto-resolution off.
        return autoResolve ? doWrite(doConnect) : doBestEffortWrite(doConnect);
    }

    static {
        connectApi = new Api("GamesConnect.API", new ConnectClientBuilder(), new Api.ClientKey());
    }

    public ConnectApiClient(Context context, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
        super(context, api, options, settings);
    }
}
