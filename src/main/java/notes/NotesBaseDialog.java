package notes;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.y_2;

import com.elvevo.notes.ui.notesDialog.NotesDialog;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base for NotesDialog on a bottom-sheet dialog, with the same wrap-then-inject attach
 * sequence as the fragment bases.
 */
public abstract class NotesBaseDialog extends com.google.android.material.bottomsheet.b_2 implements fh.b_2 {
    public ContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper from the current base context only once.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.f_2.b(super.j(), this);
        }
    }

    /**
     * The flag is set before inject, so it runs once; the instance must be a NotesDialog.
     */
    public void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((NotesDialogInjector) l()).inject((NotesDialog) this);
        }
    }

    @Override
    public void M(Activity activity) {
        T = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails if an existing wrapper belongs to a different activity than the one now attaching.
        zg.a_2.c(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void N(Context context) {
        // Superclass attach first; the guarded wrap and inject steps then do nothing on repeats.
        super.N(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater V(Bundle bundle) {
        LayoutInflater inflater = super.V(bundle);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    /**
     * Null only when there is no base context and nothing was ever wrapped.
     */
    @Override
    public Context j() {
        if (super.j() == null && this.contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }



    @Override
    public y_2.b_2 k() {
        return dh.a_2.b(this, super.k());
    }

    /**
     * Lazy double-checked creation; the volatile field guarantees other threads see the finished
     * manager.
     */
    @Override
    public final Object l() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.l();
    }
}
