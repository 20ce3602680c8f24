/*
 * Binds an item layout holding a label TextView and an icon ImageView inside a LinearLayoutCompat
 * root, looking both children up by id and failing fast if either is absent.
 */
package list.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.ixsalio.android.guiaunamvg.R;

public final class LabelIconItemBinding {
  public final int variant;

  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final ImageView vIcon;

  /**
   * The variant number is only stored, and getRoot returns the same root for every value.
   */
  public LabelIconItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvLabel,
      @NonNull ImageView vIcon, int variant) {
    this.variant = variant;
    // Both variants bind the same views.
    if (variant != 1) {
      this.root = rootView;
      this.tvLabel = tvLabel;
      this.vIcon = vIcon;
      return;
    }
    this.root = rootView;
    this.tvLabel = tvLabel;
    this.vIcon = vIcon;
  }

  @NonNull
  public static LabelIconItemBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so after a break it names the missing view in the
    // exception message.
    int id;
    missingId: {
      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.vIcon;
      ImageView vIcon = ViewBindings.findChildViewById(rootView, id);
      if (vIcon == null) {
        break missingId;
      }

      // Reached only when both children were found. The root must be a LinearLayoutCompat or the
      // cast throws, and bind always passes variant 0.
      return new LabelIconItemBinding((LinearLayoutCompat) rootView, tvLabel, vIcon, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tvLabel is absent, id is still R.id.tvLabel and its resource name is
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public LinearLayoutCompat getRoot() {
    switch (variant) {
      case 0:
        return root;
      default:
        return root;
    }
  }
}
