/*
 * Fetches the Intent for the snapshot selection screen, built from a title, two booleans and a
 * maximum count, and completes the caller's Task with it. submit queues a fresh copy as a read
 * under method key 6719, and accept reads the Intent straight from the reply parcel. A second
 * constructor instead stores a GamesClientHandle in the same title field, which the log overloads
 * use.
 */
package app.games;

import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.measurement.m5_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import core.GamesClientHandle;
import playgames.GamesService;
import playgames.GamesServiceClient;

public final class GetSelectSnapshotIntentCall implements RemoteCall, SnapshotCall {
	/**
	 * Typed Object because it holds either the String title or a GamesClientHandle, depending on
	 * which constructor built the instance. submit and accept cast it to String, while the log
	 * methods cast it to GamesClientHandle.
	 */
	public final Object title;
	public final boolean allowAddButton;
	public final int maxSnapshots;
	public final boolean allowDelete;

	public GetSelectSnapshotIntentCall(String title, boolean allowAdd, boolean allowDelete, int maxSnapshots) {
		this.title = title;
		this.allowAddButton = allowAdd;
		this.allowDelete = allowDelete;
		this.maxSnapshots = maxSnapshots;
	}

	/**
	 * The parameter order differs from the other constructor: here the count comes second, there
	 * it comes last.
	 */
	public GetSelectSnapshotIntentCall(GamesClientHandle handle, int maxSnapshots, boolean allowAddButton, boolean allowDelete) {
		this.title = handle;
		this.maxSnapshots = maxSnapshots;
		this.allowAddButton = allowAddButton;
		this.allowDelete = allowDelete;
	}

	@Override
	public final Task submit(GoogleApi api) {
		TaskApiCall call = TaskApiCall.builder().run(new GetSelectSnapshotIntentCall((String) this.title, this.allowAddButton, this.allowDelete, this.maxSnapshots)).setMethodKey(6719).build();
		return api.doRead(call);
	}

	@Override
	public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
		TaskCompletionSource source = (TaskCompletionSource) sourceObject;
		m5_2 service = (GamesService) ((GamesServiceClient) clientObject).getService();
		String title = (String) this.title;
		Parcel parcel = service.M1();
		parcel.writeString(title);
		// Booleans are written as ints, 1 for true and 0 for false. Together with the title and
		// the count they form the request sent with code 12001.
		parcel.writeInt(this.allowAddButton ? 1 : 0);
		parcel.writeInt(this.allowDelete ? 1 : 0);
		parcel.writeInt(this.maxSnapshots);
		// Unlike the write calls, the result comes back directly in the parcel returned by C2
		// rather than through a callback binder.
		Parcel reply = service.C2(12001, parcel);
		Intent intent = (Intent) ParcelUtils.readParcelable(reply, Intent.CREATOR);
		// The reply is recycled after the Intent is read and before the source is completed.
		reply.recycle();
		source.setResult(intent);
	}

	/**
	 * Every log overload forwards the stored count, the two flags and the message, filling any
	 * absent arguments with null. For example, log(x, "m") passes x as the first argument and null
	 * for the other two.
	 */
	public void log(String message) {
		((GamesClientHandle) this.title).log(this.maxSnapshots, this.allowAddButton, this.allowDelete, message, (Object) null, (Object) null, (Object) null);
	}

	public void log(Object first, String message) {
		((GamesClientHandle) this.title).log(this.maxSnapshots, this.allowAddButton, this.allowDelete, message, first, (Object) null, (Object) null);
	}

	public void log(Object first, Object second, String message) {
		((GamesClientHandle) this.title).log(this.maxSnapshots, this.allowAddButton, this.allowDelete, message, first, second, (Object) null);
	}

	public void log(String message, Object first, Object second, Object third) {
		((GamesClientHandle) this.title).log(this.maxSnapshots, this.allowAddButton, this.allowDelete, message, first, second, third);
	}
}
