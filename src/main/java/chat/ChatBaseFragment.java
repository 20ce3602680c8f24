/*
 * Base fragment that connects a chat screen to Hilt injection. On attach it wraps the host
 * context, then obtains a lazily built component, casts it to ChatFragmentInjector and injects the
 * fragment once. getContext and the layout inflater both use that wrapper, and the view-model
 * factory is wrapped the same way. Because injectIfNeeded casts this to ChatFragment, a subclass
 * of any other type fails with ClassCastException on attach.
 */
package chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.elvevo.classes.ui.chat.ChatFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class ChatBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * generatedComponent builds this at most once. It is volatile so the unlocked first read in
     * double-checked locking sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    public ChatBaseFragment() {}

    public ChatBaseFragment(int layoutId) {
    super(layoutId);
}

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Calls super.getContext() so it does not recurse into the overriding getContext,
            // which itself calls this method.
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }



    public void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before injecting, so a later attach through either onAttach overload
            // never injects a second time.
            this.injected = true;
            ((ChatFragmentInjector) generatedComponent()).injectChatFragment((ChatFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds when no wrapper exists yet or when the wrapper's activity is the one
        // now attaching. ensureContextWrapper must run after this line so that the first attach
        // still sees a null wrapper.
        coroutine.util.CoroutineUtilsKt.check(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Views inflated through this inflater get the Hilt context rather than the plain host
        // context.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns null while detached; while attached, it always returns the wrapper.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }



    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
