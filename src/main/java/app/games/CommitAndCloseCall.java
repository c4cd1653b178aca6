/*
 * Writes a snapshot's pending metadata change and its contents to the games service, then finishes
 * the caller's Task through a callback binder. submit wraps a fresh copy of this call in a
 * TaskApiCall with method key 6722 and queues it as a write. Play services later runs accept on
 * that copy, passing the connected client and the TaskCompletionSource behind the returned Task.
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
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;
import com.google.android.gms.internal.measurement.m5_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import playgames.GamesService;
import playgames.GamesServiceClient;
import playgames.ResultCallbackStub;

public final class CommitAndCloseCall implements RemoteCall, SnapshotCall {
	public final SnapshotMetadataChange change;
	public final Snapshot snapshot;
	/**
	 * Both references are kept as given and are read only when accept runs.
	 */
	public CommitAndCloseCall(Snapshot snapshot, SnapshotMetadataChange change) {
		this.snapshot = snapshot;
		this.change = change;
	}

	@Override
	public final Task submit(GoogleApi api) {
		return api.doWrite(TaskApiCall.builder().run(new CommitAndCloseCall(this.snapshot, this.change)).setMethodKey(6722).build());
	}

	@Override
	public final void accept(Object clientObject, Object sourceObject) throws DeadObjectException {
		TaskCompletionSource source = (TaskCompletionSource)sourceObject;
		BaseGmsClient client = (GamesServiceClient)clientObject;
		// Calling getClass throws NullPointerException right away when no client was passed.
		client.getClass();
		Snapshot snapshot = this.snapshot;
		SnapshotContents snapshotContents = snapshot.getSnapshotContents();
		// Throws IllegalStateException before anything is read or sent if the contents already
		// report closed.
		Preconditions.checkState(!snapshotContents.isClosed(), "Snapshot already closed");
		SnapshotMetadataChange change = this.change;
		BitmapTeleporter teleporter = change.zza();
		// A cover image carried by the teleporter needs a writable temp directory, so the client's
		// cache dir is used; changes with no image skip this step.
		if (teleporter != null) {
			teleporter.setTempDir(client.getContext().getCacheDir());
		}

		// The Contents object is taken from zza before zzb runs, so the parcel below carries the
		// object obtained while the contents were not yet closed.
		Contents contents = snapshotContents.zza();
		snapshotContents.zzb();
		try {
			m5_2 service = (GamesService)client.getService();
			// The callback binder holds the TaskCompletionSource, so the returned Task completes
			// when that callback does, not when this method returns.
			ResultCallbackStub callback = new ResultCallbackStub(source, 7);
			String snapshotId = snapshot.getMetadata().getSnapshotId();
			SnapshotMetadataChangeEntity entity = (SnapshotMetadataChangeEntity)change;
			// The write order (callback, snapshot id, change entity, contents) is the parcel
			// passed with code 12007, so it must not be reordered.
			Parcel parcel = service.M1();
			parcel.writeStrongBinder(callback);
			parcel.writeString(snapshotId);
			ParcelUtils.writeParcelable(parcel, entity);
			ParcelUtils.writeParcelable(parcel, contents);
			service.D2(12007, parcel);
		} catch (SecurityException e) {
			GamesStatusUtils.zza(source, e);
		}
	}
}
