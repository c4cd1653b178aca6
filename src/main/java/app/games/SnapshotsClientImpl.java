/*
 * Snapshot operations exposed to callers, each turned into a call object and handed to the shared
 * GamesApiClient, whose execute returns the Task. All open overloads funnel into the
 * three-argument open. Both resolveConflict overloads build a ResolveConflictCall, and the one
 * taking a Snapshot derives the change, id and contents from it.
 */
package app.games;

import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;

public final class SnapshotsClientImpl implements SnapshotsClient {
	public final GamesApiClient client;

	public SnapshotsClientImpl(GamesApiClient client) {
		this.client = client;
	}

	public final Task commitAndClose(Snapshot snapshot, SnapshotMetadataChange metadataChange) {
		CommitAndCloseCall call = new CommitAndCloseCall(snapshot, metadataChange);
		return this.client.execute(call);
	}

	public final Task delete(SnapshotMetadata metadata) {
		DeleteSnapshotCall call = new DeleteSnapshotCall(metadata);
		return this.client.execute(call);
	}

	public final Task discardAndClose(Snapshot snapshot) {
		DiscardAndCloseCall call = new DiscardAndCloseCall(snapshot);
		return this.client.execute(call);
	}

	/**
	 * Both size queries reuse shared call constants from SnapshotsConstants instead of building
	 * new objects.
	 */
	public final Task getMaxCoverImageSize() {
		return this.client.execute(SnapshotsConstants.maxCoverImageSize);
	}

	public final Task getMaxDataSize() {
		return this.client.execute(SnapshotsConstants.maxDataSize);
	}

	/**
	 * Arguments are kept in the given order, and the call later writes title, allowAddButton,
	 * allowDelete and then maxSnapshots.
	 */
	public final Task getSelectSnapshotIntent(String title, boolean allowAddButton, boolean allowDelete, int maxSnapshots) {
		GetSelectSnapshotIntentCall call = new GetSelectSnapshotIntentCall(title, allowAddButton, allowDelete, maxSnapshots);
		return this.client.execute(call);
	}

	public final Task load(boolean forceReload) {
		com.google.firebase.b_2 call = new com.google.firebase.b_2(forceReload, 23);
		return this.client.execute(call);
	}

	/**
	 * Passes -1 as the conflict policy when the caller gives none.
	 */
	public final Task open(String fileName, boolean createIfNotFound) {
		return this.open(fileName, createIfNotFound, -1);
	}

	/**
	 * Opening by metadata uses the snapshot's unique name and never creates a missing snapshot.
	 */
	public final Task open(SnapshotMetadata metadata) {
		return this.open(metadata.getUniqueName(), false, -1);
	}

	public final Task open(SnapshotMetadata metadata, int conflictPolicy) {
		return this.open(metadata.getUniqueName(), false, conflictPolicy);
	}

	public final Task resolveConflict(String conflictId, Snapshot snapshot) {
		SnapshotMetadata metadata = snapshot.getMetadata();
		// The change copies the snapshot's current metadata, so resolving this way keeps the
		// existing metadata as it is.
		SnapshotMetadataChange.Builder builder = new SnapshotMetadataChange.Builder();
		builder.fromMetadata(metadata);
		SnapshotMetadataChange change = builder.build();
		String snapshotId = metadata.getSnapshotId();
		// The contents are passed as they are; ResolveConflictCall throws if they are already
		// closed when it runs.
		SnapshotContents contents = snapshot.getSnapshotContents();
		ResolveConflictCall call = new ResolveConflictCall(conflictId, snapshotId, change, contents);
		return this.client.execute(call);
	}

	/**
	 * Every open overload ends here, and the trailing 3 is handed to OpenSnapshotCall unchanged.
	 */
	public final Task open(String fileName, boolean createIfNotFound, int conflictPolicy) {
		OpenSnapshotCall call = new OpenSnapshotCall(fileName, createIfNotFound, conflictPolicy, 3);
		return this.client.execute(call);
	}

	public final Task resolveConflict(String conflictId, String snapshotId, SnapshotMetadataChange metadataChange, SnapshotContents snapshotContents) {
		ResolveConflictCall call = new ResolveConflictCall(conflictId, snapshotId, metadataChange, snapshotContents);
		return this.client.execute(call);
	}
}
