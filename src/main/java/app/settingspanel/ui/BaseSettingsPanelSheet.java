/*
 * Supplies dependency injection for a bottom-sheet dialog fragment through Hilt's fragment
 * component manager. On either attach callback it wraps the host context once and then injects
 * once, casting itself to SettingsPanelFragment. getContext and onGetLayoutInflater hand out
 * context wrappers tied to this fragment, so lookups and inflated views reach the fragment
 * component. The component manager is created lazily under a lock, and view models are created
 * through Hilt's default fragment factory.
 */
package app.settingspanel.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elvevo.settings.ui.settingsPanel.SettingsPanelFragment;

import coroutine.util.CoroutineUtilsKt;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base class for the Settings Panel bottom sheet. It behaves like a Fragment
 * (Hilt injects into it via the generated component) but extends BottomSheetDialogFragment.
 */
public abstract class BaseSettingsPanelSheet extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    // Hilt plumbing
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the unsynchronized first check in generatedComponent() sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards creation of componentManager so concurrent callers share one manager.
     */
    public final Object componentLock = new Object();
    /**
     * Set before the inject call and never reset, so a repeated attach does not inject a second
     * time.
     */
    public boolean injected = false;

    /**
     * Reads super.getContext() because the overridden getContext calls this method and would
     * recurse while the wrapper is still null.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * The cast means only a SettingsPanelFragment subclass can be injected; any other subclass
     * fails with ClassCastException.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectSettingsPanelFragment((SettingsPanelFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On a repeated attach, the activity behind the existing wrapper must be the one now
        // attaching, or the check fails.
        CoroutineUtilsKt.check(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Re-wraps the inflater's context so inflated views see the fragment component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Before attach and after detach, callers get null just as from a plain fragment.
        if (super.getContext() == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Lazily creates the component manager (double-checked locking) and returns its component. */
    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists; the second, under the lock,
        // stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
