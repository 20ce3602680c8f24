/*
 * Holds typed references to the views of activity_careers. inflate builds the layout and passes
 * its root to bind. bind looks up four children by id in a fixed order and throws a
 * NullPointerException naming the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of activity_careers, the legacy career chooser.
 */
public final class ActivityCareersBinding {

  /**
   * The root the binding was made from; bind casts it to LinearLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final RecyclerView vRecycler;

  public ActivityCareersBinding(@NonNull LinearLayout root, @NonNull ImageView navBack,
      @NonNull EditText etSearch, @NonNull ImageView clearIcon, @NonNull RecyclerView vRecycler) {
    this.root = root;
    this.navBack = navBack;
    this.etSearch = etSearch;
    this.clearIcon = clearIcon;
    this.vRecycler = vRecycler;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCareersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCareersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout's own root; the parent, if any, only
    // supplies layout params until addView attaches it.
    View root = inflater.inflate(R.layout.activity_careers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCareersBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block with id still set to that view's id, which becomes the name
    // in the exception.
    missingId: {
      id = R.id.navBack;
      ImageView navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.clearIcon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.vRecycler;
      RecyclerView vRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vRecycler == null) {
        break missingId;
      }

      return new ActivityCareersBinding((LinearLayout) rootView, navBack, etSearch, clearIcon,
          vRecycler);
    }
    // Reached only through a break, so id is always the first id that had no matching child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
