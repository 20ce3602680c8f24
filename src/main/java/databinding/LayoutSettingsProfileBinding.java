/*
 * Wraps an inflated profile header: bind looks up five child views by id in a fixed order and
 * builds the binding from them. The first view it cannot find ends the search, and that view's
 * resource name goes into a NullPointerException, so the views after it are never looked up.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of layout_settings_profile, the user at the top of the settings panel (the avatar is
 * also ivAvatar).
 */
public final class LayoutSettingsProfileBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton btnBuyCourse;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final ImageView vAvatar;

  @NonNull
  public final ImageView ivAvatar;

  public LayoutSettingsProfileBinding(@NonNull LinearLayout root,
      @NonNull MaterialButton btnBuyCourse, @NonNull TextView tvExpirationDate,
      @NonNull TextView tvUserName, @NonNull TextView tvUserType, @NonNull ImageView vAvatar) {
    this.root = root;
    this.btnBuyCourse = btnBuyCourse;
    this.tvExpirationDate = tvExpirationDate;
    this.tvUserName = tvUserName;
    this.tvUserType = tvUserType;
    this.vAvatar = vAvatar;
    this.ivAvatar = vAvatar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSettingsProfileBinding bind(@NonNull View rootView) {
    int id;
    // Break target: leaving this block early skips construction and falls through to the throw
    // below, with id holding the last id tried.
    missingId: {
      id = R.id.btnBuyCourse;
      // findChildViewById returns null instead of throwing when no child carries the id, which is
      // why each result is checked.
      MaterialButton btnBuyCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyCourse == null) {
        break missingId;
      }

      id = R.id.tvExpirationDate;
      TextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserType;
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      id = R.id.vAvatar;
      ImageView vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root itself is cast to LinearLayout, so a
      // different root type throws a ClassCastException.
      return new LayoutSettingsProfileBinding((LinearLayout) rootView, btnBuyCourse,
          tvExpirationDate, tvUserName, tvUserType, vAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
