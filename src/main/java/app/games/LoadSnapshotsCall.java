/*
 * Requests snapshots from the games service using a reload flag and a list of ids, and completes
 * the caller's Task through a callback binder. submit queues a fresh copy as a read under method
 * key 6728, and accept runs with the connected client and the TaskCompletionSource.
 */
package app.games;

import android.os.DeadObjectException;
import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.internal.measurement.m5_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import playgames.GamesService;
import playgames.GamesServiceClient;
import playgames.ResultCallbackStub;

public final class LoadSnapshotsCall implements SnapshotCall, RemoteCall {
    public final boolean forceReload;
    /**
     * Passed through unchanged to writeStringArray when accept runs.
     */
    public final String[] ids;

    public LoadSnapshotsCall(boolean forceReload, String[] ids) {
        this.forceReload = forceReload;
        this.ids = ids;
    }

    @Override
    public final Task submit(GoogleApi api) {
        return api.doRead(TaskApiCall.builder().run(new LoadSnapshotsCall(this.forceReload, this.ids)).setMethodKey(6728).build());
    }

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws DeadObjectException {
        TaskCompletionSource source = (TaskCompletionSource)sourceObject;
        GamesServiceClient client = (GamesServiceClient)clientObject;
        // The flag becomes 1 or 0 because the parcel carries it as an int.
        int forceReloadFlag = this.forceReload ? 1 : 0;
        String[] ids = this.ids;
        // client.state.refresh() runs on every load, before the service is fetched.
        client.state.refresh();

        try {
            m5_2 service = (GamesService)client.getService();
            // The callback binder, then the flag, then the ids make up the parcel sent with code
            // 12031.
            ResultCallbackStub callback = new ResultCallbackStub(source, 9);
            Parcel parcel = service.M1();
            parcel.writeStrongBinder(callback);
            parcel.writeInt(forceReloadFlag);
            parcel.writeStringArray(ids);
            service.D2(12031, parcel);
        } catch (SecurityException e) {
            GamesStatusUtils.zza(source, e);
        }
    }
}
