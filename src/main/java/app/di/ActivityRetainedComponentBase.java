/*
 * Declares the retained-activity component. Its two entry-point getters forward to abstract
 * methods that a concrete subclass implements.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Kept across configuration changes by Hilt's retained-activity manager, which asks it for the
 * activity builder and the retained lifecycle.
 */
public abstract class ActivityRetainedComponentBase implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * The builder that Hilt's activity manager uses to make an activity's component.
     */
    public abstract ActivityComponentBuilder activityBuilder();

    public abstract ActivityRetainedLifecycle activityRetainedLifecycle();

    /**
     * Entry-point override that only delegates to activityBuilder.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return activityBuilder();
    }

    /**
     * Same delegation for the retained lifecycle, which Hilt reads through its lifecycle entry
     * point.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return activityRetainedLifecycle();
    }
}
