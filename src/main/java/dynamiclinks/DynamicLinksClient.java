/*
 * Declares a Play services API named DynamicLinks.API whose builder creates a
 * DynamicLinksServiceClient for each connection, and a GoogleApi client bound to it.
 */
package dynamiclinks;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public class DynamicLinksClient extends GoogleApi<Api.ApiOptions.NoOptions> {
    /**
     * Built once in the static block; its ClientKey instance is what ties clients built by this
     * builder to this API.
     */
    public static final Api<Api.ApiOptions.NoOptions> API;

    static {
        Api.AbstractClientBuilder<DynamicLinksServiceClient, Api.ApiOptions.NoOptions> clientBuilder =
                new Api.AbstractClientBuilder<DynamicLinksServiceClient, Api.ApiOptions.NoOptions>() {
            @Override
            public DynamicLinksServiceClient buildClient(final Context context, final Looper looper,
                    final ClientSettings clientSettings, final Api.ApiOptions.NoOptions options,
                    final GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                    GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
                // The options are dropped, since NoOptions carries nothing; the callbacks pass
                // straight through.
                return new DynamicLinksServiceClient(context, looper, clientSettings, connectionCallbacks,
                        connectionFailedListener);
            }
        };
        API = new Api<>(
                "DynamicLinks.API", clientBuilder, new Api.ClientKey<DynamicLinksServiceClient>());
    }

    public DynamicLinksClient(Context context) {
        // No options and default settings, so callers supply only a context.
        super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }
}
