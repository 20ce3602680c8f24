/*
 * Base bottom-sheet dialog for notes that hooks it into Hilt injection. Attaching wraps the host
 * context and then injects once, through a component built lazily under a lock and cast to
 * NotesDialogInjector. The wrapper is returned by getContext and backs the layout inflater, and
 * the view-model factory goes through Hilt too. injectIfNeeded casts this to NotesDialog, so any
 * other subclass fails with ClassCastException on attach.
 */
package notes;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elvevo.notes.ui.notesDialog.NotesDialog;

public abstract class NotesBaseDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Created at most once by generatedComponent. It is volatile so the check made outside the
     * lock sees a completely constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Uses super.getContext() because this class's getContext calls back into this method.
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            // Marking the flag first means a repeat attach, through either onAttach overload,
            // skips injection.
            this.injected = true;
            ((NotesDialogInjector) generatedComponent()).injectNotesDialog((NotesDialog) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on first attach, when the wrapper is still null, or when the wrapper's activity
        // is the one attaching. Building the wrapper only afterwards keeps that first-attach case
        // valid.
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
        // Inflated dialog views receive the Hilt-wrapped context.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }



    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
