/*
 * On an app cold start, gets the Android logger singleton, then fetches the default FirebaseApp
 * and resolves FirebasePerformance from its component container.
 */
package app.session;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.logging.AndroidLogger;

public final class SessionInitializer implements AppStateMonitor.AppColdStartCallback {
    @Override
    public void onAppColdStart() {
        FirebaseApp app;

        AndroidLogger.getInstance();
        // Throws IllegalStateException if the default FirebaseApp has not been initialized yet.
        app = FirebaseApp.getInstance();
        // Looking the instance up from the app's components creates it.
        app.get(FirebasePerformance.class);
    }
}
