/*
 * Wraps an already inflated item_input view: bind finds the name field among the root's children
 * and returns both views, or throws a NullPointerException naming the missing id.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of item_input, the name field of the rename dialog.
 */
public final class ItemInputBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText etName;

  public ItemInputBinding(@NonNull LinearLayout root, @NonNull EditText etName) {
    this.root = root;
    this.etName = etName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemInputBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id set to
    // the view that was not found, and the code after the block reports that id.
    missingId: {
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw a
      // ClassCastException.
      return new ItemInputBinding((LinearLayout) rootView, etName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
