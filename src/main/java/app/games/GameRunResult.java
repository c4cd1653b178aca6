/*
 * Value object pairing a call Status with a game run token; equality, hashing and the string form
 * all derive from both fields.
 */
package app.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Objects;

public final class GameRunResult {
	public final Status status;
	public final String gameRunToken;

	public GameRunResult(Status status, String gameRunToken) {
		this.status = status;
		this.gameRunToken = gameRunToken;
	}

	/**
	 * Objects.equal compares null-safely, so two results with equal statuses and null tokens are
	 * equal.
	 */
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof GameRunResult)) {
			return false;
		}
		GameRunResult gameRunResult = (GameRunResult) obj;
		return Objects.equal(this.status, gameRunResult.status)
				&& Objects.equal(gameRunToken, gameRunResult.gameRunToken);
	}

	/**
	 * Hashes the same two fields that equals compares, so equal results always produce equal
	 * hashes.
	 */
	public final int hashCode() {
		return Objects.hashCode(new Object[] {this.status, this.gameRunToken});
	}

	public final String toString() {
		return Objects.toStringHelper(this).add("status", this.status).add("gameRunToken", this.gameRunToken).toString();
	}
}
