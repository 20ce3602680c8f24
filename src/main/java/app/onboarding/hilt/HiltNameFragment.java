/*
 * Base class for the name fragment that gives it a lazily built dependency-injection component and
 * injects it on first attach. Attaching wraps the host context a single time through
 * FragmentComponentManager, and getContext and the layout inflater return that wrapper from then
 * on. The manager is created under a lock on first request. The subclass must be NameFragment and
 * the component must implement NameFragmentInjector, or the casts in injectOnce throw.
 */
package app.onboarding.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.elvevo.onboarding.ui.NameFragment;

import coroutine.util.CoroutineUtilsKt;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltNameFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before injecting, so a throwing injection is not attempted again on a later attach.
     */
    public boolean injected = false;

    public HiltNameFragment() {
    }

    public HiltNameFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((NameFragmentInjector) generatedComponent()).injectNameFragment((NameFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Because the wrapper outlives detach, reattaching to a different activity than the one it
        // wraps fails here.
        CoroutineUtilsKt.check(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        attachContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        // When the host has an activity, the superclass routes this call into onAttach(Activity),
        // so the calls below are then no-ops.
        super.onAttach(context);
        attachContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps each inflater so views it creates see a context tied to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        // Builds the wrapper lazily from the base context; after detach null is returned.
        attachContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked inside the lock so that only one manager is built; the volatile field
                // publishes it to threads that read it without locking.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void attachContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext() because the overridden getContext() calls this method and
            // would loop.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }
}
