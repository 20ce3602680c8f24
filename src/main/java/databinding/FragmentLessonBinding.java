/*
 * Binds the fragment_lesson layout: a CoordinatorLayout root holding a body container, a floating
 * add-note button and a top toolbar. inflate creates the tree and calls bind, which requires all
 * three children and constructs the binding only when each was found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of fragment_lesson.
 */
public final class FragmentLessonBinding {

  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final LinearLayoutCompat bodyContainer;

  @NonNull
  public final FloatingActionButton bttAddNote;

  @NonNull
  public final MaterialToolbar vTopBar;

  public FragmentLessonBinding(@NonNull CoordinatorLayout root,
      @NonNull LinearLayoutCompat bodyContainer, @NonNull FloatingActionButton bttAddNote,
      @NonNull MaterialToolbar vTopBar) {
    this.root = root;
    this.bodyContainer = bodyContainer;
    this.bttAddNote = bttAddNote;
    this.vTopBar = vTopBar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while the view stays detached unless attachToParent is
    // true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the error below names exactly the missing child; for
    // instance, if bttAddNote is absent, bodyContainer passes, id becomes R.id.bttAddNote and the
    // break reports it.
    missingId: {
      id = R.id.bodyContainer;
      LinearLayoutCompat bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.bttAddNote;
      FloatingActionButton bttAddNote = ViewBindings.findChildViewById(rootView, id);
      if (bttAddNote == null) {
        break missingId;
      }

      id = R.id.vTopBar;
      MaterialToolbar vTopBar = ViewBindings.findChildViewById(rootView, id);
      if (vTopBar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new FragmentLessonBinding((CoordinatorLayout) rootView, bodyContainer, bttAddNote,
          vTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
