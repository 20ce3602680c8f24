/*
 * Gives a lesson fragment Hilt injection. generatedComponent builds the FragmentComponentManager
 * lazily under componentLock. Each onAttach overload wraps the host context once and then injects
 * once, casting the component to LessonInjector and the fragment to LessonFragment. getContext
 * returns the same wrapped context, and the layout inflater is built on a wrapped context. The
 * view-model factory comes from Hilt's fragment factory, with the framework default passed in.
 */
package lesson;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.elvevo.lesson.ui.LessonFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * A fragment whose dependencies are injected through Hilt.
 */
public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully built manager; it is
     * written only under componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * This class never clears the flag, so injection runs at most once per instance, even across
     * repeated attaches.
     */
    public boolean injected = false;

    /** Default constructor for Fragment using Hilt for dependency injection. */
    public HiltFragment() {
    }

    /** Constructor for Fragment using Hilt for dependency injection with layout resource id. */
    public HiltFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * The check lets a first attach through and rejects a later attach whose activity differs from
     * the one behind the existing wrapper.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The context wrapper shouldn't change once it is set.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();
        injectOnce();
    }

    /**
     * Uses super.getContext because the overridden getContext calls this method; the wrapper is
     * built once and kept for later attaches.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(
                    super.getContext(),
                    /*fragment=*/ this);
        }
    }

    public void injectOnce() {
        if (!injected) {
            // Set before injecting so a reentrant call cannot inject twice; the casts fail unless
            // this instance is a LessonFragment and the component implements LessonInjector.
            injected = true;
            ((LessonInjector) this.generatedComponent()).injectLessonFragment((LessonFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context makes views inflated for this fragment see the Hilt
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Nullable
    @Override
    public Context getContext() {
        // Returns null whenever the host context is gone, before attach and after detach alike.
        if (super.getContext() == null) {
            return null;
        }
        // Built lazily here as well, so a call made during super.onAttach, before
        // ensureContextWrapper runs there, still gets the wrapper.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory
    getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
