/*
 * Wraps an inflated item_settings row: bind looks up the label and then the icon by id, stopping
 * at the first one missing. The constructor stores each of the two views under two field names.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of item_settings, a row of the settings panel. The university row is read as label and
 * icon.
 */
public final class ItemSettingsBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView ttLabel;

  @NonNull
  public final ImageView vIcon;

  /**
   * Same ImageView object as vIcon, since the constructor assigns both fields from one argument; a
   * change made through either field affects the one view.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Same TextView object as ttLabel.
   */
  @NonNull
  public final TextView label;

  public ItemSettingsBinding(@NonNull LinearLayout root, @NonNull TextView ttLabel,
      @NonNull ImageView vIcon) {
    this.root = root;
    this.ttLabel = ttLabel;
    this.vIcon = vIcon;
    this.icon = vIcon;
    this.label = ttLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ttLabel;
      TextView ttLabel = ViewBindings.findChildViewById(rootView, id);
      if (ttLabel == null) {
        break missingId;
      }

      id = R.id.vIcon;
      ImageView vIcon = ViewBindings.findChildViewById(rootView, id);
      if (vIcon == null) {
        break missingId;
      }

      return new ItemSettingsBinding((LinearLayout) rootView, ttLabel, vIcon);
    }
    // getResourceName returns the full package:id/name form, so the exception text shows which id
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
