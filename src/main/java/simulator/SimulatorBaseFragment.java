package simulator;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.y_2;

import com.elvevo.exam.ui.simulator.SimulatorFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base for SimulatorFragment: it lazily creates its component manager, wraps the context and
 * injects on the first attach.
 */
public abstract class SimulatorBaseFragment extends Fragment implements fh.b_2 {
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    public SimulatorBaseFragment() {
    }

    public SimulatorBaseFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * No-op once a wrapper exists, so the first wrapper stays in use.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.f_2.b(super.j(), this);
        }
    }



    /**
     * Marks injected before calling inject, so a second attach cannot inject twice; subclasses
     * must be SimulatorFragment.
     */
    public void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((SimulatorInjector) l()).inject((SimulatorFragment) this);
        }
    }

    @Override
    public void M(Activity activity) {
        T = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper built for another activity means the fragment was retained across hosts, which
        // is refused.
        zg.a_2.c(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void N(Context context) {
        // Runs after the superclass attach; the wrapper and injection steps are guarded, so
        // repeats are harmless.
        super.N(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater V(Bundle bundle) {
        LayoutInflater inflater = super.V(bundle);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    /**
     * Null only if there is no host and no wrapper yet; otherwise the wrapper is returned.
     */
    @Override
    public Context j() {
        if (super.j() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }



    @Override
    public y_2.b_2 k() {
        return dh.a_2.b(this, super.k());
    }

    /**
     * The lock is taken only while the manager is still null; volatile makes the published
     * instance visible.
     */
    @Override
    public final Object l() {
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.l();
    }
}
