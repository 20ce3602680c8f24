/*
 * Ties dependency injection to the forum fragment's lifecycle. On attach it wraps the host
 * context, then asks a lazily built component manager for the generated component and, once per
 * instance, casts it to the forum injector and passes itself in as a ForumFragment. A subclass of
 * any other type therefore fails that cast. The same wrapper backs getContext, and the layout
 * inflater is wrapped in the same way, so views inflated here see a context tied to this fragment.
 */
package app.forum;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.elvevo.classes.ui.forum.ForumFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

//Hilt forum fragment
public abstract class HiltForumFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check in generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock;
    public boolean injected;
    /**
     * Built once from the base context and then reused by getContext.
     */
    public ContextWrapper contextWrapper;

    //Set context wrapper if needed
    public final void initContextWrapperIfNeeded() {
        if(this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }

    }

    //Checks the attached activity and injects the fragment
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // On a repeat attach the stored wrapper must lead back to the same activity; a fragment
        // kept across a new activity fails this state check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapperIfNeeded();
        this.injectIfNeeded();
    }

    //Initializes the context wrapper and injects the fragment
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
        // Inflated views get a context wrapped around the inflater and tied to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the wrapper rather than the base context itself.
     */
    @Override
    public Context getContext() {
        // Null whenever not attached, before attach and after detach alike.
        if (super.getContext() == null) {
            return null;
        }
        this.initContextWrapperIfNeeded();
        return this.contextWrapper;
    }

    /**
     * View models are created through Hilt's fragment factory, with the base factory passed in
     * alongside.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    //Returns the generated component, creating the component manager once
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, so it is
        // built at most once.
        if(this.componentManager == null) {
            synchronized(this.lock) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    //Inject data into forum fragment
    public void injectIfNeeded() {
        if(!this.injected) {
            // The flag is set before injecting, so a later attach never injects twice, even if
            // this injection throws.
            this.injected = true;
            ((ForumFragmentInjector)this.generatedComponent()).injectForumFragment((ForumFragment)this);
        }

    }

    /**
     * Both constructors create the lock, which generatedComponent needs before any attach.
     */
    public HiltForumFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.lock = new Object();
        this.injected = false;
    }

    public HiltForumFragment() {
        this.lock = new Object();
        this.injected = false;
    }

}
