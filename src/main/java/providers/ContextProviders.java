/*
 * Static providers for dependency injection. They return the application context that Hilt's
 * ApplicationContextModule was built with, and the shared LoginManager instance of the Facebook
 * SDK.
 */
package providers;

import android.content.Context;

import com.facebook.login.LoginManager;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public final class ContextProviders {
    private ContextProviders() {
    }

    /** The application context the module was built with. */
    public static Context provideContext(ApplicationContextModule module) {
        return ApplicationContextModule_ProvideContextFactory.provideContext(module);
    }

    public static LoginManager provideLoginManager() {
        return LoginManager.getInstance();
    }
}
