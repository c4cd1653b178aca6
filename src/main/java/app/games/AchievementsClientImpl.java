/*
 * Achievement operations built as call objects and handed to the shared GamesApiClient, whose
 * execute returns the Task. Each void method builds the same call as its Immediate twin but drops
 * the returned Task, so its caller cannot observe the outcome.
 */
package app.games;

import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.tasks.Task;

import calls.IdCall;
import core.SharedCalls;
import counters.StepsCall;

public final class AchievementsClientImpl implements AchievementsClient {
	public final GamesApiClient client;

	public AchievementsClientImpl(GamesApiClient client) {
		this.client = client;
	}

	/**
	 * Reuses the single shared call held in SharedCalls instead of building a new one for each
	 * request.
	 */
	public final Task getAchievementsIntent() {
		return this.client.execute(SharedCalls.achievementsIntent);
	}

	/**
	 * Builds the same StepsCall as incrementImmediate, including the trailing 2; setSteps differs
	 * only by passing 3.
	 */
	public final void increment(String id, int numSteps) {
		StepsCall call = new StepsCall(id, numSteps, 2);
		this.client.execute(call);
	}

	public final Task incrementImmediate(String id, int numSteps) {
		StepsCall call = new StepsCall(id, numSteps, 2);
		return this.client.execute(call);
	}

	public final Task load(boolean forceReload) {
		com.google.firebase.b_2 call = new com.google.firebase.b_2(forceReload, 12);
		return this.client.execute(call);
	}

	/**
	 * reveal and unlock both use IdCall and differ only in passing 13 or 14.
	 */
	public final void reveal(String id) {
		IdCall call = new IdCall(id, 13, false);
		this.client.execute(call);
	}

	public final Task revealImmediate(String id) {
		IdCall call = new IdCall(id, 13, false);
		return this.client.execute(call);
	}

	public final void setSteps(String id, int numSteps) {
		StepsCall call = new StepsCall(id, numSteps, 3);
		this.client.execute(call);
	}

	public final Task setStepsImmediate(String id, int numSteps) {
		StepsCall call = new StepsCall(id, numSteps, 3);
		return this.client.execute(call);
	}

	public final void unlock(String id) {
		IdCall call = new IdCall(id, 14, false);
		this.client.execute(call);
	}

	public final Task unlockImmediate(String id) {
		IdCall call = new IdCall(id, 14, false);
		return this.client.execute(call);
	}
}
