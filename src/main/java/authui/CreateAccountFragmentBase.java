/*
 * Acts as the Hilt base for the create-account fragment. It builds the fragment's dependency
 * component lazily, injects the fragment once on attach, and hands out a wrapped context so
 * inflated views and view models resolve through Hilt. Both onAttach overloads create the context
 * wrapper before injecting, and the injected flag keeps a second attach call from injecting twice.
 */
package authui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.elvevo.auth.ui.CreateAccountFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class CreateAccountFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ContextWrapper contextWrapper;

    public CreateAccountFragmentBase() {
    }

    public CreateAccountFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The flag is set before injecting, so a nested call during injection does nothing.
     */
    public void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((CreateAccountInjector) generatedComponent()).injectCreateAccountFragment((CreateAccountFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Checked once outside the lock to skip locking in the common case and again inside it, so
        // only one manager is created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existingWrapper = this.contextWrapper;
        // Passes check a condition that holds when no wrapper exists yet or the existing one
        // belongs to this same activity, guarding against reuse across activities.
        coroutine.util.CoroutineUtilsKt.check(existingWrapper == null || FragmentComponentManager.findActivity(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment see the Hilt context wrapper instead of the plain one.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        initContextWrapper();
        // Returns the wrapper, not the base context, so callers receive the Hilt context.
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps Fragment's default factory in Hilt's fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
