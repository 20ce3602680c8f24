/*
 * Binder interface for the service; its Proxy holds the remote binder and exposes only asBinder,
 * with no service calls declared.
 */
package dynamiclinks;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IDynamicLinksService extends IInterface {
    abstract class Stub extends Binder implements IDynamicLinksService {

        public static class Proxy implements IDynamicLinksService {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
