/*
 * Works out at construction whether data collection is enabled for one app id. A value stored
 * under the firebase_data_collection_default_enabled key in that app's private preferences wins.
 * If none is stored, the same key in the manifest's application metadata is used, and failing
 * that, true. The result is kept in enabled together with the preferences handle and the context
 * used to open them.
 */
package datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.firebase.events.Publisher;

public class DataCollectionState {
    public final Publisher publisher;
    public final Context context;
    public final SharedPreferences prefs;
    public boolean enabled;

    public DataCollectionState(final Context context, final String appId, final Publisher publisher) {
        this.publisher = publisher;
        Context storageContext = context;
        // From API 24 the preferences are opened through the context returned by
        // ContextCompat.createDeviceProtectedStorageContext, not the one passed in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            storageContext = ContextCompat.createDeviceProtectedStorageContext(context);
        }
        this.context = storageContext;
        // One preferences file per appId, so two app ids never share a stored setting.
        this.prefs = this.context.getSharedPreferences("com.google.firebase.common.prefs:" + appId, Context.MODE_PRIVATE);

        boolean enabled;
        if (this.prefs.contains("firebase_data_collection_default_enabled")) {
            // The fallback true is not reached here, because contains has just confirmed the key.
            enabled = this.prefs.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            enabled = true;
            try {
                PackageManager packageManager =
                        this.context.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo =
                            packageManager.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo != null && applicationInfo.metaData != null
                            && applicationInfo.metaData.containsKey(
                            "firebase_data_collection_default_enabled")) {
                        // Example: no stored value and metadata false give false; metadata without
                        // the key, no metadata or a package that cannot be found all leave true.
                        enabled = applicationInfo.metaData.getBoolean(
                                "firebase_data_collection_default_enabled");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // keep the default when the package cannot be found
            }
        }
        this.enabled = enabled;
    }
}
