/*
 * Forwards task outcomes into a TaskCompletionSource. onSuccess and onFailure copy a result or
 * exception straight across, whatever the kind. onComplete branches on kind to translate a
 * finished task: kind 0 maps a Boolean to one of two AuthenticationResult values, and kind 1
 * relays the result or exception. Any other kind turns a zzs result, or an ApiException, into a
 * GameRunResult.
 */
package app.games;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.internal.games_v2.zzs;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import util.Checks;

public final class TaskListener implements OnFailureListener, OnSuccessListener, OnCompleteListener {
    public final TaskCompletionSource completionSource;
    public final int kind;

    public TaskListener(TaskCompletionSource completionSource, int kind) {
        this.kind = kind;
        this.completionSource = completionSource;
    }

    @Override
    public void onFailure(Exception exception) {
        // setException and setResult throw if the source is already complete, unlike the trySet
        // calls used in onComplete.
        completionSource.setException(exception);
    }

    @Override
    public void onSuccess(Object object) {
        completionSource.setResult(object);
    }

    @Override
    public void onComplete(Task task) {
        switch(kind) {
            case 0:
                // Only a successful task whose result is true gives zza. A failure or false gives
                // zzb, so this branch never fails the source.
                if (task.isSuccessful() && (Boolean) task.getResult()) {
                    this.completionSource.trySetResult(AuthenticationResult.zza);
                } else {
                    this.completionSource.trySetResult(AuthenticationResult.zzb);
                }
                break;
            case 1:
                TaskCompletionSource taskCompletionSource = this.completionSource;
                if (task.isSuccessful()) {
                    taskCompletionSource.trySetResult(task.getResult());
                } else {
                    Exception exception = task.getException();
                    // A failed task must carry an exception; checkNotNull enforces this before the
                    // exception is forwarded.
                    Checks.checkNotNull(exception);
                    taskCompletionSource.trySetException(exception);
                }
                break;
            default:
                TaskCompletionSource taskCompletionSource2 = this.completionSource;
                if (task.isSuccessful()) {
                    // On success only the zzs field b is kept, reported alongside RESULT_SUCCESS.
                    String gameId = ((zzs) task.getResult()).b;
                    taskCompletionSource2.trySetResult(new GameRunResult(Status.RESULT_SUCCESS, gameId));
                } else {
                    Exception exception2 = task.getException();
                    // Exceptions that are not ApiException fail the source. An ApiException
                    // instead completes it successfully, with a GameRunResult holding its Status
                    // and a null id.
                    if (!(exception2 instanceof ApiException)) {
                        Checks.checkNotNull(exception2);
                        taskCompletionSource2.trySetException(exception2);
                    } else {
                        Status status = ((ApiException) exception2).getStatus();
                        // The Status taken from an ApiException must be a failure; a success
                        // status makes checkArgument throw.
                        Preconditions.checkArgument(!status.isSuccess());
                        taskCompletionSource2.trySetResult(new GameRunResult(status, null));
                    }
                }
                break;
        }
    }
}
