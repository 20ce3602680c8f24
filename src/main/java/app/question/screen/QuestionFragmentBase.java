/*
 * Gives a plain fragment Hilt-style injection. getContext and onGetLayoutInflater hand out
 * wrappers tied to a fragment component, and inject() fills the concrete QuestionFragment's
 * dependencies the first time either onAttach overload runs. generatedComponent lazily creates one
 * FragmentComponentManager, guarded by componentManagerLock, and everything else resolves through
 * it. getDefaultViewModelProviderFactory wraps the default factory, so ViewModels are also built
 * through Hilt.
 */
package app.question.screen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.elvevo.exam.ui.question.QuestionFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class QuestionFragmentBase extends Fragment implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;

  public boolean injected;

  public QuestionFragmentBase() {
    super();
  }

  /**
   * Passes the layout id to Fragment, which inflates it as the view without an onCreateView
   * override.
   */
  public QuestionFragmentBase(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  // Interface methods

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the second null check under the lock keeps concurrent first calls
    // from building two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Injection runs at most once per instance. The cast throws ClassCastException unless this is a
   * QuestionFragment and the component implements QuestionFragmentInjector.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((QuestionFragmentInjector) generatedComponent()).injectQuestionFragment(((QuestionFragment) this));
    }
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Reattaching to another activity after a wrapper exists fails with IllegalStateException
    // instead of silently reusing a wrapper tied to the old activity.
    Preconditions.checkState(contextWrapper == null // No context wrapper yet, so no fear of overwriting manager attached earlier.
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflaterToWrap = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater gives inflated views the component-aware context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflaterToWrap, this));
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Before attach there is no host context, so null is returned and no wrapper is created.
    if (super.getContext() == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  /**
   * Only the first call creates the wrapper. Later calls return early and leave it untouched.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  // Volatile because when setting it we do double-check locking
  public volatile FragmentComponentManager componentManager;

  /**
   * Final, so every thread synchronizes on the same monitor.
   */
  public final Object componentManagerLock = new Object();
}
