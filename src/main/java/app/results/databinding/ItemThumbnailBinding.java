/*
 * Wraps the inflated item_thumbnail layout and exposes its resource-type label, title and
 * thumbnail image. inflate creates the view and hands it to bind, which finds the three children
 * by id and throws if any is missing.
 */
package app.results.databinding;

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
 * Binding of item_thumbnail, a lesson or video row of the resources sheet.
 */
public final class ItemThumbnailBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView ttResourceType;

  @NonNull
  public final TextView ttTitle;

  @NonNull
  public final ImageView vThumbnail;

  public ItemThumbnailBinding(@NonNull LinearLayout root, @NonNull TextView ttResourceType,
      @NonNull TextView ttTitle, @NonNull ImageView vThumbnail) {
    this.root = root;
    this.ttResourceType = ttResourceType;
    this.ttTitle = ttTitle;
    this.vThumbnail = vThumbnail;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout parameters without
    // adding it. The addView below does the adding and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbnailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still holds the id that was not found.
    int id;
    // Lookups run in field order. The first null breaks out to the throw, so the views after it
    // are not searched.
    missingId: {
      id = R.id.ttResourceType;
      TextView ttResourceType = ViewBindings.findChildViewById(rootView, id);
      if (ttResourceType == null) {
        break missingId;
      }

      id = R.id.ttTitle;
      TextView ttTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttTitle == null) {
        break missingId;
      }

      id = R.id.vThumbnail;
      ImageView vThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (vThumbnail == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new ItemThumbnailBinding((LinearLayout) rootView, ttResourceType, ttTitle, vThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing view rather than its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
