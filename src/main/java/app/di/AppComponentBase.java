/*
 * Declares the application-level component, which injects App and supplies builders for
 * retained-activity and service components. Each entry-point method forwards to an abstract
 * builder method that a subclass implements.
 */
package app.di;

import com.ixsalio.android.guiaunamvg.App;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application's component as Hilt's managers reach it: the retained-activity and service
 * managers ask it for their builders through these entry points.
 */
public abstract class AppComponentBase implements SingletonComponent, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    /**
     * Injection point for the App instance's fields.
     */
    public abstract void injectApp(App app);

    public abstract ServiceComponentBuilder newServiceComponentBuilder();

    public abstract ActivityRetainedComponentBuilder newActivityRetainedComponentBuilder();

    /**
     * Forwards the retained-activity entry point, so the manager's request for a builder reaches
     * newActivityRetainedComponentBuilder.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return newActivityRetainedComponentBuilder();
    }

    /**
     * Same forwarding for services, used when a service needs its own component.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return newServiceComponentBuilder();
    }
}
