/*
 * Declares what an activity-level Hilt component must provide, namely activity injection methods
 * and the view-model factory. The overridden entry-point getter sends Hilt's factory lookup to the
 * abstract getHiltViewModelFactory.
 */
package app.di;

import com.ixsalio.android.guiaunamvg.ui.OnboardingActivity;
import com.ixsalio.android.guiaunamvg.ui.SplashActivity;

import app.ui.HomeActivityInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * An activity's component: it injects the three activities and hands fragments their builder and
 * every screen the view-model factory.
 */
public abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint, HomeActivityInjector {
    /**
     * The factory handed out through the entry point; a concrete subclass supplies its body.
     */
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltViewModelFactory();

    public abstract void injectSplashActivity(SplashActivity activity);

    public abstract void injectOnboardingActivity(OnboardingActivity activity);

    /**
     * Satisfies ActivityEntryPoint by delegating, so Hilt's activity view-model lookup and this
     * component share one factory source.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return getHiltViewModelFactory();
    }
}
