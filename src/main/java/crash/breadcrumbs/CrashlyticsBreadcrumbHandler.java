package crash.breadcrumbs;

import android.util.Log;

public class CrashlyticsBreadcrumbHandler implements BreadcrumbHandler {
  @Override
  public void registerWith(AnalyticsConnector analyticsConnector) {
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
    }
  }
}
