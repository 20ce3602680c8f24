/*
 * Base class for the cover fragment that builds a dependency-injection component for it and
 * injects it on first attach. On attach, the host context is wrapped once by
 * FragmentComponentManager, and both getContext and the layout inflater hand out that wrapper. The
 * component manager is created lazily behind a lock. Injection requires the concrete subclass to
 * be CoverFragment and the component to implement CoverFragmentInjector.
 */
package app.onboarding.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.elvevo.onboarding.ui.CoverFragment;

import coroutine.util.CoroutineUtilsKt;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltCoverFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the inject call, so an injection that throws is not retried on a later attach.
     */
    public boolean injected = false;

    public HiltCoverFragment() {
    }

    public HiltCoverFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((CoverFragmentInjector) generatedComponent()).injectCoverFragment((CoverFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is kept across detach, so a later attach must come from the same activity it
        // was built on; any other activity fails this check.
        CoroutineUtilsKt.check(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        attachContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        // Fragment.onAttach(Context) calls onAttach(Activity) when the host has an activity, so
        // the two calls below usually find their work already done.
        super.onAttach(context);
        attachContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every inflater is rewrapped so that views inflated from it get a context bound to this
        // fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        // Returns the cached wrapper while the base context exists, and null once it is gone.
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
                // The second check under the lock stops two threads from each creating a manager;
                // volatile lets threads that skip the lock see the finished one.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void attachContextWrapper() {
        if (contextWrapper == null) {
            // Reads super.getContext() because this class's getContext() calls back into this
            // method and would recurse.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }
}
