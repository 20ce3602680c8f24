/*
 * Holds the name text and the icon of one item_university row. inflate creates the row detached
 * and passes its root to bind. bind finds ttName and vIcon and throws NullPointerException naming
 * whichever is missing first.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of item_university, a row of the university list.
 */
public final class IconTextBinding {

  /**
   * bind always sets 0, so any other value can come only from a direct constructor call.
   */
  public final int variant;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  public IconTextBinding(@NonNull LinearLayout root, @NonNull TextView textView,
      @NonNull ImageView imageView, int variant) {
    this.variant = variant;
    this.root = root;
    this.textView = textView;
    this.imageView = imageView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IconTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row root that bind needs; attaching to parent is done by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_university, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // textView is found under R.id.ttName and imageView under R.id.vIcon, so an error names
      // those ids rather than the field names.
      id = R.id.ttName;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.vIcon;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new IconTextBinding((LinearLayout) rootView, textView, imageView, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
