package chat;

import android.os.Bundle;

import mj.w_2;

public final class BundleHelper {
    public static boolean hasBundleKey(Bundle bundle, String bundleName, Class clazz, String key) {
        w_2.f(bundle, bundleName);
        // The class loader is set first so parceled custom types in the bundle can be read.
        bundle.setClassLoader(clazz.getClassLoader());
        return bundle.containsKey(key);
    }
}
