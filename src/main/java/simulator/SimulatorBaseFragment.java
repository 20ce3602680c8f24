/*
 * Base fragment that wires a simulator screen into Hilt injection. Each attach creates the context
 * wrapper if it is missing and injects a single time, using a component made on first use under
 * componentLock and cast to SimulatorInjector. getContext and the layout inflater hand out that
 * wrapper, and view models come from a Hilt-wrapped factory. Because this is cast to
 * SimulatorFragment during injection, another subclass type throws ClassCastException on attach.
 */
package simulator;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.elvevo.exam.ui.simulator.SimulatorFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class SimulatorBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Set once by generatedComponent. It is volatile so that double-checked locking publishes a
     * fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    public SimulatorBaseFragment() {
    }

    public SimulatorBaseFragment(int layoutId) {
        // Fragment inflates this layout id as the fragment's default view.
        super(layoutId);
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Goes to super.getContext() to avoid recursing through the overridden getContext,
            // which calls this method.
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }



    public void injectIfNeeded() {
        if (!this.injected) {
            // The flag is raised before injection, so later attaches through either overload never
            // inject again.
            this.injected = true;
            ((SimulatorInjector) generatedComponent()).injectSimulatorFragment((SimulatorFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // True on first attach, when there is no wrapper yet, or when the wrapper belongs to the
        // attaching activity. The wrapper must only be created after this line.
        coroutine.util.CoroutineUtilsKt.check(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for the fragment see the Hilt-wrapped context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }



    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
