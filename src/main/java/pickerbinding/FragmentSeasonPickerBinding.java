/*
 * View binding for the season picker sheet: it inflates fragment_season_picker, whose FrameLayout
 * root must hold a RecyclerView with the id recyclerView. If that view is absent, bind throws and
 * names the id.
 */
package pickerbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of fragment_season_picker, the season sheet.
 */
public final class FragmentSeasonPickerBinding {

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentSeasonPickerBinding(@NonNull FrameLayout root, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSeasonPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeasonPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; when attaching is requested, addView does it before binding.
    View root = inflater.inflate(R.layout.fragment_season_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeasonPickerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, recyclerView is the only id the error can name.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casts the root to FrameLayout unchecked, so any other root type fails with
      // ClassCastException.
      return new FragmentSeasonPickerBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing list surfaces as NullPointerException, never as a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
