/*
 * Acts as the Hilt base for the login fragment. It creates the dependency component on first use,
 * injects the fragment a single time when it attaches, and supplies a wrapped context so inflation
 * and view-model creation go through Hilt. Each onAttach overload builds the wrapper first and
 * then injects. The injected flag stops a later attach from injecting again.
 */
package authui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.elvevo.auth.ui.LoginFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class LoginFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile so a manager created under the lock is seen fully built by threads that read it
     * without locking.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ContextWrapper contextWrapper;

    public LoginFragmentBase() {
    }

    public LoginFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Marking the flag before the inject call means a nested call made during injection returns at
     * once.
     */
    public void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((LoginInjector) generatedComponent()).injectLoginFragment((LoginFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first null check avoids the lock once the manager exists; the second, under the
        // lock, stops two threads from both creating one.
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
        // The condition passed to check is true only when there is no wrapper yet or the existing
        // wrapper's activity is this one, catching a retained fragment attached to a new activity.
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
        // Inflation goes through the Hilt context wrapper, so inflated views see that context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // With no base context, null is returned. Otherwise the wrapper is created on demand.
        if (super.getContext() == null) {
            return null;
        }
        initContextWrapper();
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
