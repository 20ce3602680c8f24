/*
 * Fails on a null bundle, sets its class loader from clazz so parcelled custom values can be read,
 * then reports whether key is present.
 */
package chat;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class BundleHelper {
    public static boolean hasBundleKey(Bundle bundle, String bundleName, Class clazz, String key) {
        Intrinsics.checkNotNullParameter(bundle, bundleName);
        bundle.setClassLoader(clazz.getClassLoader());
        return bundle.containsKey(key);
    }
}
