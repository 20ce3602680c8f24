package dynamiclinks;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import r5.h_2;

public class DynamicLinksServiceClient extends h_2 {
    public DynamicLinksServiceClient(Context context, Looper looper, r5.d_2 clientSettings,
                              GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                              GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 131, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public IInterface p(IBinder iBinder) {
        IDynamicLinksService iDynamicLinksServiceProxy;
        IInterface queryLocalInterface;
        if (iBinder == null) {
            iDynamicLinksServiceProxy = null;
        } else {
            // This descriptor must equal the one returned by w(), or local lookup never matches.
            queryLocalInterface = iBinder.queryLocalInterface("com.google.firebase.dynamiclinks.internal.IDynamicLinksService");
            if (queryLocalInterface != null && (queryLocalInterface instanceof IDynamicLinksService)) {
                iDynamicLinksServiceProxy = (IDynamicLinksService) queryLocalInterface;
            } else {
                iDynamicLinksServiceProxy = new IDynamicLinksService.Stub.Proxy(iBinder);
            }
        }
        return iDynamicLinksServiceProxy;
    }

    @Override
    public int g() {
        return 12451000;
    }

    @Override
    public String w() {
        // Keep this the same as the string queried in p.
        return "com.google.firebase.dynamiclinks.internal.IDynamicLinksService";
    }

    @Override
    public String x() {
        return "com.google.firebase.dynamiclinks.service.START";
    }
}
