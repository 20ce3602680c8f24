/*
 * Hooks Hilt injection into the activity lifecycle. The constructor registers a
 * HiltContextListener that injects once a context exists, view models come from Hilt's activity
 * factory wrapping the default one, and the component manager behind generatedComponent is built
 * lazily on first use.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by HiltContextListener just before injecting, so later context callbacks skip injection.
     */
    public boolean injected = false;

    public HiltBaseActivity() {
        super();
        this.addOnContextAvailableListener(new HiltContextListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two managers; volatile makes the finished manager visible to all
                // threads.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
