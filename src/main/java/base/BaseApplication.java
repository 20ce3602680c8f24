package base;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.ixsalio.android.guiaunamvg.App;

import app.di.AppComponent;
import app.di.AppComponentBase;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Builds the app's component and hands it to Hilt's managers, which reach it through this class,
 * and starts Firebase and the Facebook SDK before any screen asks for them.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> AppComponent.builder().setApplicationContextModule(new ApplicationContextModule(this)).build());

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Firebase reads its project settings from the google_* resources, as the services plugin
        // would write them.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, FirebaseOptions.fromResource(this));
        }
        // LoginManager needs the SDK started; the application id is the manifest's meta-data.
        FacebookSdk.sdkInitialize(this);
        if (!injected) {
            injected = true;
            ((AppComponentBase) generatedComponent()).injectApp((App) this);
        }
        super.onCreate();
    }
}
