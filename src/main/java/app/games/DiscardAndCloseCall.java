/*
 * Sends a snapshot's contents to the games service with code 12019 and then completes the caller's
 * Task with null. submit queues a fresh copy as a write under method key 6723. accept does the
 * sending once Play services supplies the client and the TaskCompletionSource.
 */
package app.games;

import android.os.DeadObjectException;
import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.internal.measurement.m5_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import playgames.GamesService;
import playgames.GamesServiceClient;

public final class DiscardAndCloseCall implements RemoteCall, SnapshotCall {
    public final Snapshot snapshot;

    public DiscardAndCloseCall(Snapshot snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public final Task submit(GoogleApi api) {
        return api.doWrite(TaskApiCall.builder().run(new DiscardAndCloseCall(this.snapshot)).setMethodKey(6723).build());
    }

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws DeadObjectException {
        TaskCompletionSource source = (TaskCompletionSource)sourceObject;
        BaseGmsClient client = (GamesServiceClient)clientObject;
        SnapshotContents snapshotContents = this.snapshot.getSnapshotContents();
        // Throws IllegalStateException before anything is sent if the contents already report
        // closed.
        Preconditions.checkState(!snapshotContents.isClosed(), "Snapshot already closed");
        // Contents are taken from zza before zzb runs, the same order the commit and conflict
        // calls use.
        Contents contents = snapshotContents.zza();
        snapshotContents.zzb();
        m5_2 service = (GamesService)client.getService();
        // Unlike the commit and delete calls, no callback binder is written, so the parcel holds
        // only the contents.
        Parcel parcel = service.M1();
        ParcelUtils.writeParcelable(parcel, contents);
        service.D2(12019, parcel);
        // The Task succeeds with null as soon as D2 returns. No SecurityException is caught in
        // this method, so any such exception leaves accept.
        source.setResult(null);
    }
}
