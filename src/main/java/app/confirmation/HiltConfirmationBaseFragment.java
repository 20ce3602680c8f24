/*
 * Hilt base class for ConfirmationFragment. It owns the fragment's dependency component, routes
 * context and inflater lookups through a Hilt wrapper, and injects fields when the fragment
 * attaches. The component manager is created lazily inside generatedComponent, guarded by
 * componentLock. inject casts the component to ConfirmationFragmentInjector and this to
 * ConfirmationFragment, so the cast fails for any other subclass. Both onAttach overloads end by
 * ensuring the wrapper and then injecting.
 */
package app.confirmation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.elvevo.pay.ui.confirmation.ConfirmationFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltConfirmationBaseFragment extends Fragment
        implements GeneratedComponentManager<Object> {

    public HiltConfirmationBaseFragment() {}

    public HiltConfirmationBaseFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * Checked once without the lock and again inside it. volatile makes the first, unlocked read
     * see a manager that another thread has published.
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
     * Built from super.getContext(), so it can only be created while the fragment is attached.
     * ensureComponentContext keeps the first one made.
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
            ((ConfirmationFragmentInjector) generatedComponent()).injectConfirmationFragment(
                    (ConfirmationFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Compares the activity under any existing wrapper with the activity now attaching. A
        // mismatch means the fragment outlived its first activity, and the state check fails.
        ContextWrapper wrapper = componentContext;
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
        // Views inflated by this fragment get a context wrapped with the fragment itself.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null before attach, as Fragment.getContext does, and builds the wrapper only
        // once a real context is present.
        if (super.getContext() == null) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is layered over the default factory from Fragment.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
