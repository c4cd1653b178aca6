/*
 * Resolves a snapshot conflict by sending the conflict name, the chosen snapshot id, a metadata
 * change and the resolved contents to the games service. The caller's Task is completed through a
 * ResultCallbackStub2 binder. submit queues a fresh copy as a write under method key 6725, and
 * accept then checks the contents, prepares any cover image and writes the parcel. The flow
 * matches the commit call except for the extra string and the callback type.
 */
package app.games;

import android.os.DeadObjectException;
import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;
import com.google.android.gms.internal.measurement.m5_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import playgames.GamesService;
import playgames.GamesServiceClient;
import playgames.ResultCallbackStub2;

public final class ResolveConflictCall implements SnapshotCall, RemoteCall {
    /**
     * Supplied separately rather than taken from a Snapshot, so the caller chooses exactly which
     * contents are sent.
     */
    public final SnapshotContents contents;
    public final SnapshotMetadataChange change;
    /**
     * Holds the conflict id that SnapshotsClientImpl.resolveConflict passes first.
     */
    public final String name;
    public final String snapshotId;

    public ResolveConflictCall(String name, String snapshotId, SnapshotMetadataChange change, SnapshotContents contents) {
        this.name = name;
        this.snapshotId = snapshotId;
        this.change = change;
        this.contents = contents;
    }

    @Override
    public final Task submit(GoogleApi api) {
        return api.doWrite(TaskApiCall.builder().run(new ResolveConflictCall(this.name, this.snapshotId, this.change, this.contents)).setMethodKey(6725).build());
    }

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws DeadObjectException {
        TaskCompletionSource source = (TaskCompletionSource)sourceObject;
        BaseGmsClient client = (GamesServiceClient)clientObject;
        String name = this.name;
        String snapshotId = this.snapshotId;
        client.getClass();
        SnapshotContents snapshotContents = this.contents;
        // Throws IllegalStateException before any data is taken if these contents already report
        // closed.
        Preconditions.checkState(!snapshotContents.isClosed(), "SnapshotContents already closed");
        SnapshotMetadataChange change = this.change;
        // For changes that carry a cover image, the client's cache dir becomes the teleporter's
        // temp directory; other changes skip this step.
        BitmapTeleporter teleporter = change.zza();
        if (teleporter != null) {
            teleporter.setTempDir(client.getContext().getCacheDir());
        }

        // zza is read before zzb runs, the same order the commit call uses.
        Contents contents = snapshotContents.zza();
        snapshotContents.zzb();
        try {
            m5_2 service = (GamesService)client.getService();
            // This callback type takes only the source, unlike the numbered ResultCallbackStub
            // used by the other calls.
            ResultCallbackStub2 callback = new ResultCallbackStub2(source);
            // The cast requires the change to be a SnapshotMetadataChangeEntity; any other
            // implementation causes a ClassCastException here.
            SnapshotMetadataChangeEntity entity = (SnapshotMetadataChangeEntity)change;
            // The order callback, name, id, change entity, contents is the parcel sent with code
            // 12033.
            Parcel parcel = service.M1();
            parcel.writeStrongBinder(callback);
            parcel.writeString(name);
            parcel.writeString(snapshotId);
            ParcelUtils.writeParcelable(parcel, entity);
            ParcelUtils.writeParcelable(parcel, contents);
            service.D2(12033, parcel);
        } catch (SecurityException e) {
            GamesStatusUtils.zza(source, e);
        }
    }
}
