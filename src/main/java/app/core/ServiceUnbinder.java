package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

public final class ServiceUnbinder extends ServiceConnectionBase {

    public final Context context;

    public ServiceUnbinder(Context context) {
        this.context = context;
    }

    /**
     * One-shot connection: it calls prepare(0) and then unbinds itself. Only RemoteException is
     * swallowed, so a failed remote call still unbinds.
     */
    @Override
    public final void onServiceConnected(ComponentName name, ServiceBinder binder) {
        try {
            binder.service.prepare(0L);
        }
        catch (RemoteException ignored) {}
        context.unbindService(this);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {}

}
