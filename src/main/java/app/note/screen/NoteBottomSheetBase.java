/*
 * Provides Hilt-style dependency injection for a bottom-sheet dialog fragment. The fragment's
 * context and layout inflater are wrapped, so lookups made through them resolve against a
 * fragment-scoped component. The concrete NoteDialog is injected once when it attaches, and
 * default ViewModel creation is routed through Hilt's fragment factory. The component manager is
 * created lazily and shared by every caller through double-checked locking on
 * componentManagerLock.
 */
package app.note.screen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elvevo.notes.ui.note.NoteDialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class NoteBottomSheetBase extends BottomSheetDialogFragment implements GeneratedComponentManager {
  @Nullable
  public ContextWrapper contextWrapper;

  @Nullable
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected;

  /**
   * Returns null until the fragment has a host context. After that it always returns the one
   * wrapper built from that context, not the raw host context.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  /**
   * Builds the wrapper only on the first call. Later calls keep it, even if the host changes,
   * which is why onAttach(Activity) checks the activity first.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  /**
   * The flag is set before injecting, so both onAttach overloads can run while injection happens
   * only once. The casts need the instance to be a NoteDialog and the component to implement
   * NoteDialogInjector, or they throw ClassCastException.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((NoteDialogInjector) generatedComponent()).injectNoteDialog(((NoteDialog) this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when an existing wrapper belongs to a different activity than
    // the one now attaching.
    Preconditions.checkState(contextWrapper == null // No context wrapper yet, so no fear of overwriting manager attached earlier.
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflaterToWrap = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see the Hilt-aware wrapper as their context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflaterToWrap, this));
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // The unsynchronized first check avoids locking once the manager exists. The second check
    // inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
