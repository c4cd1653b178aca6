/*
 * Deletes a snapshot on the games service by its id and completes the caller's Task through a
 * callback binder. submit queues a fresh copy as a write under method key 6724, and accept then
 * runs with the connected client and the TaskCompletionSource.
 */
package app.games;

import android.os.DeadObjectException;
import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.internal.measurement.m5_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import playgames.GamesService;
import playgames.GamesServiceClient;
import playgames.ResultCallbackStub;

/**
 * Snapshot call that deletes a snapshot.
 *
 * <p>This {@link RemoteCall} receives a {@link SnapshotMetadata} and passes its snapshot id to the service.
 */
public final class DeleteSnapshotCall implements SnapshotCall, RemoteCall {
	/**
	 * Only its snapshot id is used, and only when accept runs.
	 */
	public final SnapshotMetadata metadata;

	public DeleteSnapshotCall(SnapshotMetadata metadata) {
		this.metadata = metadata;
	}

	@Override
	public final Task submit(GoogleApi api) {
		TaskApiCall call = TaskApiCall.builder().run(new DeleteSnapshotCall(metadata)).setMethodKey(6724).build();
		return api.doWrite(call);
	}

	@Override
	public final void accept(Object clientObject, Object sourceObject) throws DeadObjectException {
		TaskCompletionSource source = (TaskCompletionSource)sourceObject;
		BaseGmsClient client = (GamesServiceClient)clientObject;
		// The id is read before the client null check, so a null metadata fails first with
		// NullPointerException.
		String snapshotId = this.metadata.getSnapshotId();
		client.getClass();
		try {
			m5_2 service = (GamesService)client.getService();
			// The source travels inside the callback binder, so the Task completes when that
			// callback does, not when accept returns.
			ResultCallbackStub callback = new ResultCallbackStub(source, 8);
			// The callback followed by the id is the whole parcel sent with code 12020.
			Parcel parcel = service.M1();
			parcel.writeStrongBinder(callback);
			parcel.writeString(snapshotId);
			service.D2(12020, parcel);
		} catch (SecurityException e) {
			GamesStatusUtils.zza(source, e);
		}
	}
}
