/*
 * GoogleApi for Games.API, whose clients are built by GamesClientBuilder. It overrides
 * client-settings creation to read the zzk value from its options.
 */
package app.games;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.games.zzi;

public final class GamesApiClient extends GoogleApi {
    public static final Api gamesApi;

    @Override
    public final ClientSettings.Builder createClientSettingsBuilder() {
        ClientSettings.Builder builder = super.createClientSettingsBuilder();
        // Options may be null; when they are present they must be a zzi. Either way, the builder
        // returned is the one the superclass created.
        if (getApiOptions() != null) {
            String str = ((zzi) getApiOptions()).zzk;
        }
        return builder;
    }

    public GamesApiClient(Context context, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
        super(context, api, options, settings);
    }

    static {
        gamesApi = new Api("Games.API", new GamesClientBuilder(), new Api.ClientKey());
    }
}
