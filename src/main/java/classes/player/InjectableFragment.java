package classes.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.y_2;

import com.elvevo.classes.ui.player.PlayerFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Only PlayerFragment may extend this, because injectIfNeeded casts this to PlayerFragment.
 */
public abstract class InjectableFragment extends Fragment implements fh.b_2 {

    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    public boolean injected = false;

    public InjectableFragment() {
        super();
    }

    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public void injectIfNeeded() {
        // Both M and N call this, and the flag makes injection run only once.
        if (!injected) {
            injected = true;
            PlayerFragmentInjector injector = (PlayerFragmentInjector) l();
            injector.inject((PlayerFragment) this);
        }
    }

    @Override
    public void M(Activity activity) {
        T = true;
        ContextWrapper wrapper = componentContext;
        // A repeated attach must come from the same activity the wrapper was built from, or the
        // check fails with this message.
        zg.a_2.c(
            wrapper == null || dagger.hilt.android.internal.managers.f_2.c(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public void N(Context context) {
        super.N(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater V(Bundle savedInstanceState) {
        LayoutInflater inflater = super.V(savedInstanceState);
        // Wraps the inflater so that views inflated here get a context tied to this fragment.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public Context j() {
        // Returns null only when neither a base context nor a built wrapper exists.
        if (super.j() == null && componentContext == null) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public y_2.b_2 k() {
        return dh.a_2.b(this, super.k());
    }

    @Override
    public final Object l() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the lock ensures only one is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.l();
    }

    public final void ensureContext() {
        // Built once from the base context and then reused.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.f_2.b(super.j(), this);
        }
    }
}
