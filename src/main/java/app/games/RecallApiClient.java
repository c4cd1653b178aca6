/*
 * Implements RecallClient over Recall.API, bound to an activity context with no options.
 * requestRecallAccess first runs a controller step. Only if that step succeeds does it issue a
 * call keyed 6742 that requires the zzd.zze features and does not auto-resolve them.
 */
package app.games;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.RecallClient;
import com.google.android.gms.games.zzd;
import com.google.android.gms.tasks.Task;

public final class RecallApiClient extends GoogleApi implements RecallClient {
    public static final Api recallApi;
    public final GamesController controller;

    public RecallApiClient(Activity activity, GamesController controller) {
        super((Context) activity, recallApi, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        this.controller = controller;
    }

    @Override
    public final Task requestRecallAccess() {
        // The call is built up front but sent only from the success continuation below.
        TaskApiCall doRequestRecallAccess = TaskApiCall.builder().setMethodKey(6742).setAutoResolveMissingFeatures(false).setFeatures(zzd.zze).run(new io.bidmachine.utils.data.b_2(this, 26)).build();
        GamesController controller = this.controller;
        // Dereferences controller, so a null controller fails here with NullPointerException.
        controller.getClass();
        Task task = GamesController.execute(new ControllerCall(controller, 1));
        // If the controller task fails, onSuccessTask passes that failure through and the recall
        // call is never sent.
        return task.onSuccessTask(new io.bidmachine.rendering.internal.meanbackground.r_2(28, this, doRequestRecallAccess));
    }

    static {
        recallApi = new Api("Recall.API", new RecallClientBuilder(), new Api.ClientKey());
    }
}
