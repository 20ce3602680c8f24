/*
 * Hilt base class for the player fragment. It lazily builds a FragmentComponentManager, wraps the
 * base context in a Hilt context wrapper, and injects the fragment once on attach. Both onAttach
 * overloads first ensure the wrapper exists and then run injection. The layout inflater and
 * getContext() both hand out wrapped contexts, and ViewModel factories come from Hilt's fragment
 * factory. Injection casts the component to PlayerFragmentInjector and this to PlayerFragment, so
 * a subclass that is not a PlayerFragment throws ClassCastException on attach.
 */
package classes.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.elvevo.classes.ui.player.PlayerFragment;

public abstract class InjectableFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Built once by ensureContext from the base context and then reused; nothing here resets it.
     */
    public ContextWrapper componentContext;
    public boolean injected = false;

    public InjectableFragment() {
        super();
    }

    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public void injectIfNeeded() {
        // Both onAttach overloads call this, and the flag makes injection run only once.
        if (!injected) {
            injected = true;
            PlayerFragmentInjector injector = (PlayerFragmentInjector) generatedComponent();
            injector.injectPlayerFragment((PlayerFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper left from an earlier attach must belong to this same activity, so a fragment
        // reattached to a different activity fails the check.
        ContextWrapper wrapper = componentContext;
        coroutine.util.CoroutineUtilsKt.check(
            wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Re-wraps the inflater's context with this fragment so that views inflated through it get
        // the Hilt context.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null whenever there is no base context, even when a wrapper was built before.
        if (super.getContext() == null) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so that two threads that both pass the first test
                // create only one manager.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContext() {
        if (componentContext == null) {
            // Wraps super.getContext() rather than the overridden getContext(), which calls back
            // into this method.
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }
}
