/*
 * Binds to a Play services service through GmsClient by naming its start action and interface
 * descriptor, and turns the binder it receives into an IDynamicLinksService.
 */
package dynamiclinks;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public class DynamicLinksServiceClient extends GmsClient {
    public DynamicLinksServiceClient(Context context, Looper looper, ClientSettings clientSettings,
                              GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                              GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 131, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public IInterface createServiceInterface(IBinder iBinder) {
        IDynamicLinksService service;
        IInterface localInterface;
        // A null binder yields null instead of a proxy.
        if (iBinder == null) {
            service = null;
        } else {
            // This descriptor must equal the one returned by getServiceDescriptor(), or local
            // lookup never matches.
            localInterface = iBinder.queryLocalInterface("com.google.firebase.dynamiclinks.internal.IDynamicLinksService");
            // An implementation in the same process is used directly; otherwise calls go through a
            // Proxy that wraps the binder.
            if (localInterface != null && (localInterface instanceof IDynamicLinksService)) {
                service = (IDynamicLinksService) localInterface;
            } else {
                service = new IDynamicLinksService.Stub.Proxy(iBinder);
            }
        }
        return service;
    }

    @Override
    public int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public String getServiceDescriptor() {
        // Keep this the same as the string queried in createServiceInterface.
        return "com.google.firebase.dynamiclinks.internal.IDynamicLinksService";
    }

    @Override
    public String getStartServiceAction() {
        // Intent action used to start and bind the service.
        return "com.google.firebase.dynamiclinks.service.START";
    }
}
