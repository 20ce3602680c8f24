package app.core;

import android.content.ComponentName;
import android.content.Context;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

public final class ServiceUnbinder extends CustomTabsServiceConnection {

    public final Context context;

    public ServiceUnbinder(Context context) {
        this.context = context;
    }

    /**
     * One-shot connection: it calls warmup(0) and then unbinds itself. warmup swallows a
     * RemoteException, so a failed remote call still unbinds.
     */
    @Override
    public final void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        client.warmup(0L);
        context.unbindService(this);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {}

}
