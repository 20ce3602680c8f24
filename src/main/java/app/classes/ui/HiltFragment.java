/*
 * Gives a fragment Hilt injection: on attach it wraps the host context, then asks a lazily built
 * FragmentComponentManager for the component and casts it to ClassesFragmentInjector to inject the
 * fragment once. The same wrapper is returned from getContext and used for layout inflation. The
 * default ViewModel factory is passed through Hilt's fragment factory. Only a ClassesFragment may
 * extend this class, since injection casts this to that type.
 */
package app.classes.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.elvevo.classes.ui.classes.ClassesFragment;

import coroutine.util.CoroutineUtilsKt;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked read in generatedComponent never sees a partly built manager
     * from another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injection runs, so any attach callback that reaches injectIfNeeded again does
     * nothing.
     */
    public boolean injected = false;

    public HiltFragment() {
    }

    public void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ClassesFragmentInjector) generatedComponent()).injectClassesFragment((ClassesFragment) this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A first attach always passes the check because no wrapper exists yet; later attaches
        // pass only when the existing wrapper still resolves to the same activity.
        boolean sameActivity = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        CoroutineUtilsKt.check(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both attach overloads run these two steps; the null check and the injected flag make a
        // repeated call a no-op.
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the fragment-scoped wrapper as their context instead of the host's.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Null is returned while not attached. Otherwise the wrapper is created on demand and
        // returned.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        // The first wrapper is kept and returned on every later call; it is not rebuilt when the
        // host changes.
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // the component manager is created once, guarded by double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // super.getContext() is required here: this class's getContext calls back into this
            // method and would recurse without end.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public HiltFragment(int layoutId) {
        super(layoutId);
    }
}
