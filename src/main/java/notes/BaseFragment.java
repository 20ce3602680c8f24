/*
 * Gives NotesFragment its Hilt setup: a context wrapper tied to this fragment, a component built
 * on first use, and a single injection on the first attach. Both onAttach overloads create the
 * wrapper before they inject. getContext and onGetLayoutInflater return wrapped contexts, and
 * Hilt's fragment factory wraps the default view-model factory.
 */
package notes;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.elvevo.notes.ui.notes.NotesFragment;

import coroutine.util.CoroutineUtilsKt;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for NotesFragment: wraps the context and injects on attach. injectIfNeeded casts this
 * to NotesFragment, so any other subclass fails there.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Made once from super.getContext() and then kept. A later attach compares its activity with
     * this wrapper's activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile, so the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public void injectIfNeeded() {
        if (!this.injected) {
            // Set before injecting, so a later attach never injects twice.
            this.injected = true;
            ((NotesFragmentInjector) generatedComponent()).injectNotesFragment((NotesFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The first attach passes because contextWrapper is still null. A later attach to a
        // different activity fails this check.
        CoroutineUtilsKt.check(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach, there is no base context, so null is returned instead of
        // a wrapper.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock keeps two threads from each building a manager, and the
        // second null check skips building when another thread finished first.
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
        // onAttach and getContext both call this, and whichever runs first creates the wrapper.
        // The null check keeps it to a single wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }
}
