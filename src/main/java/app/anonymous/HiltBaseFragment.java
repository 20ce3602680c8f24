/*
 * Base fragment that gives AnonymousFragment Hilt dependency injection. It builds a
 * FragmentComponentManager lazily, wraps the fragment's context and layout inflater so lookups see
 * the component, and injects the fragment when it attaches. generatedComponent creates the manager
 * on first use under double-checked locking. inject casts that component to
 * AnonymousFragmentInjector and casts this to AnonymousFragment, so the cast fails for any other
 * subclass. ViewModels come from Hilt's fragment factory layered over the default one.
 */
package app.anonymous;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.elvevo.auth.ui.anonymous.AnonymousFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends Fragment
        implements GeneratedComponentManager<Object> {

    public HiltBaseFragment() {}

    public HiltBaseFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * volatile, so the unlocked null test in generatedComponent sees a manager that another thread
     * has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager =
                            new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Built once from the host context and then reused. getContext returns it instead of the raw
     * context.
     */
    public ContextWrapper componentContext;

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public boolean injected = false;

    // Runs the injection only once per instance.
    public void inject() {
        if (!injected) {
            injected = true;
            ((AnonymousFragmentInjector) generatedComponent()).injectAnonymousFragment(
                    (AnonymousFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // If a wrapper already exists, its activity must be the one now attaching. A fragment kept
        // across a new activity would fail this state check.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null while detached, matching Fragment.getContext before attach. The wrapper can
        // only be built once a host context exists.
        if (super.getContext() == null) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
