/*
 * Base class for the university fragment that supplies a dependency-injection component and
 * injects the fragment the first time it attaches. The host context is wrapped once by
 * FragmentComponentManager during attach, and that wrapper is what getContext and the layout
 * inflater return afterwards. The component manager is built on demand inside a lock. Injection
 * casts the component to UniversityFragmentInjector and this object to UniversityFragment, so both
 * types are required.
 */
package app.onboarding.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.elvevo.onboarding.ui.UniversityFragment;

import coroutine.util.CoroutineUtilsKt;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltUniversityFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Marked true ahead of the inject call, so a failed injection is never repeated on a later
     * attach.
     */
    public boolean injected = false;

    public HiltUniversityFragment() {
    }

    public HiltUniversityFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((UniversityFragmentInjector) generatedComponent()).injectUniversityFragment((UniversityFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper survives detach, so attaching again to an activity other than the one it
        // wraps is rejected by this check.
        CoroutineUtilsKt.check(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        attachContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        // The superclass forwards this call to onAttach(Activity) whenever the host has an
        // activity, leaving the calls below with nothing left to do.
        super.onAttach(context);
        attachContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater is wrapped so that inflated views get a context bound to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        // Creates the wrapper on first use. Null is returned whenever the base context is gone.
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
                // The check is repeated under the lock so two racing threads cannot both create a
                // manager; volatile makes the result visible without locking.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void attachContextWrapper() {
        if (contextWrapper == null) {
            // Calls super.getContext() since this class's getContext() would call back here
            // endlessly.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }
}
