/*
 * Drives a Play Games auth request through task chaining. As a Continuation, a successful task is
 * passed on as its AuthResponse. A failure carrying a ResolvableApiException launches that
 * resolution from the foreground activity, then continues into a new instance's
 * SuccessContinuation path, which sends the auth write call. That call uses the stored scopes, or
 * ScopeList.DEFAULT when the resolution did not resolve. Other failures pass through unchanged,
 * and a missing exception is replaced by an ApiException with status 8.
 */
package app.games;

import android.app.Activity;
import android.app.PendingIntent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.gamessignin.AuthResponse;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import auth.AuthRequest;
import result.ResolutionResult;

import java.util.List;

public final class AuthContinuation implements Continuation, SuccessContinuation {
    public AuthContinuation(GamesController controller, List scopes, AuthRequest request) {
        this.controller = controller;
        this.scopes = scopes;
        this.request = request;
    }

    /**
     * Sets the same three fields as the other constructor; only the parameter order differs.
     */
    public AuthContinuation(GamesController controller, AuthRequest request, List scopes) {
        this.controller = controller;
        this.request = request;
        this.scopes = scopes;
    }

    @Override
    public Task then(Object result) {
        ResolutionResult resolutionResult = (ResolutionResult) result;
        GamesController controller = this.controller;
        boolean resolved = resolutionResult.resolved;
        List list = this.scopes;
        // When the resolution result reports unresolved, the stored scopes are swapped for
        // ScopeList.DEFAULT before the call is built.
        if (!resolved) {
            ScopeSettings scopeSettings = ScopeDefaults.INSTANCE;
            list = ScopeList.DEFAULT;
        }

        AuthRequest authRequest = this.request;
        // The write is keyed 6748 and carries the request's serverClientId and forceRefresh with
        // the chosen scope list; the GoogleApi comes from controller.apiSupplier at call time.
        return ((GoogleApi) controller.apiSupplier.get()).doWrite(TaskApiCall.builder().run(new com.google.android.exoplayer2.b_2(authRequest.serverClientId, list, authRequest.forceRefresh)).setMethodKey(6748).build());
    }

    public final GamesController controller;
    public final List scopes;
    public final AuthRequest request;

    @Override
    public Object then(Task task) {
        GamesController controller = this.controller;
        // Dereferences controller, so a null controller fails here with NullPointerException
        // before the task is inspected.
        controller.getClass();
        if (task.isSuccessful()) {
            return Tasks.forResult((AuthResponse) task.getResult());
        }

        Exception exception = task.getException();
        Task forResult;
        if (exception instanceof ResolvableApiException) {
            PendingIntent resolution = ((ResolvableApiException) exception).getResolution();
            // A resolvable exception with no PendingIntent cannot be launched, so the chain fails
            // with IllegalArgumentException.
            if (resolution == null) {
                forResult = Tasks.forException(new IllegalArgumentException("Resolution intent must not be null."));
            } else {
                Activity activity = controller.activityTracker.getForegroundActivity();
                // The resolution has to start from a visible activity; with none tracked, the
                // chain fails with IllegalStateException.
                if (activity == null) {
                    forResult = Tasks.forException(new IllegalStateException("Foreground activity is missing."));
                } else {
                    // The source is completed by TaskListener's onSuccess and onFailure, which act
                    // the same whatever kind is passed.
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                    // Launches the resolution from the foreground activity and mirrors its outcome
                    com.google.android.gms.games.internal.v2.resolution.a_2.a(activity, resolution).addOnSuccessListener(new TaskListener(taskCompletionSource, 3)).addOnFailureListener(new TaskListener(taskCompletionSource, 2));
                    forResult = taskCompletionSource.getTask();
                }
            }
            // All three resolvable branches go through onSuccessTask. A failed task skips the
            // continuation, so then(Object) runs only after the resolution yields a
            // ResolutionResult.
            return forResult.onSuccessTask(new AuthContinuation(controller, this.scopes, this.request));
        }

        // A failed task with no exception is still reported as a failure, as an ApiException with
        // status code 8.
        if (exception == null) {
            exception = new ApiException(new Status(8));
        }
        return Tasks.forException(exception);
    }
}
