/*
 * Ties Hilt injection to attaching the learn fragment. The first attach builds a context wrapper
 * from the base context, then fetches the generated component from a component manager created on
 * first use. On that first pass only, it casts the component to the learn injector and injects
 * itself as a LearnFragment, so a subclass of any other type fails that cast. getContext returns
 * the wrapper, and the layout inflater is wrapped in the same way.
 */
package app.learn;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.elvevo.learn.ui.learn.LearnFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltLearnFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public final Object lock;
    /**
     * Volatile, because generatedComponent reads it outside the lock before deciding to create it.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards injectIfNeeded and stays true after the first attempt.
     */
    public boolean injected;

    //Initialize context wrapper if needed
    public final void initContextWrapperIfNeeded() {
        if(this.contextWrapper == null) {
            // Later calls keep the first wrapper.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    //Checks the attached activity and injects the fragment
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A second attach must come from the activity the existing wrapper resolves to; otherwise
        // the state check fails with the given message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapperIfNeeded();
        this.injectIfNeeded();
    }

    //Initialize wrapper and injects data into fragment
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapperIfNeeded();
        this.injectIfNeeded();
    }

    //Wraps the layout inflater in the fragment's context wrapper
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is wrapped as well, so views inflated for this fragment get a context
        // wrapped for it.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    //Returns the wrapped context, or null while not attached
    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        this.initContextWrapperIfNeeded();
        return this.contextWrapper;
    }

    //Returns the Hilt view model factory
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    //Returns the generated component, creating the component manager once
    @Override
    public final Object generatedComponent() {
        // The lock is taken only while no manager exists, and the inner recheck keeps a second
        // thread from building another.
        if(this.componentManager == null) {
            synchronized(this.lock) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    /**
     * Injects once per instance: the flag is set before the call, so repeat attaches skip it, even
     * after a failed injection.
     */
    public void injectIfNeeded() {
        if(!this.injected) {
            this.injected = true;
            ((LearnFragmentInjector)this.generatedComponent()).injectLearnFragment((LearnFragment)this);
        }
    }

    /**
     * Each constructor sets up the lock that generatedComponent synchronizes on.
     */
    public HiltLearnFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.lock = new Object();
        this.injected = false;
    }

    public HiltLearnFragment() {
        this.lock = new Object();
        this.injected = false;
    }
}
