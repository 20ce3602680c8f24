/*
 * A breadcrumb source that never keeps the handler it is given: registering only logs a debug
 * message, and only when the FirebaseCrashlytics tag allows DEBUG.
 */
package crash.breadcrumbs;

import android.util.Log;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

public class CrashlyticsBreadcrumbSource implements BreadcrumbSource {
  @Override
  public void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
    }
  }
}
