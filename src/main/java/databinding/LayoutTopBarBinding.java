/*
 * Inflates or wraps the top bar layout and gives typed access to its views. Both inflate overloads
 * end in bind, which looks up six views by id in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. The one-argument inflate creates a bar with no parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of layout_top_bar, the bar TopBarView shows at the top of the home screen.
 */
public final class LayoutTopBarBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout bttAction;

  @NonNull
  public final TextView ttTitle;

  @NonNull
  public final ImageView vActionIcon;

  @NonNull
  public final ImageView vExpand;

  @NonNull
  public final ImageView vIcon;

  @NonNull
  public final LinearLayout vTitle;

  public LayoutTopBarBinding(@NonNull LinearLayout root, @NonNull FrameLayout bttAction,
      @NonNull TextView ttTitle, @NonNull ImageView vActionIcon, @NonNull ImageView vExpand,
      @NonNull ImageView vIcon, @NonNull LinearLayout vTitle) {
    this.root = root;
    this.bttAction = bttAction;
    this.ttTitle = ttTitle;
    this.vActionIcon = vActionIcon;
    this.vExpand = vExpand;
    this.vIcon = vIcon;
    this.vTitle = vTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes attachToRoot as false, so a parent, when given, only supplies layout
    // parameters; the view is attached by addView below, and only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.layout_top_bar, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopBarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run bttAction, ttTitle, vActionIcon, vExpand, vIcon and then vTitle; when two
    // views are missing, only the earlier one in this order is reported.
    missingId: {
      id = R.id.bttAction;
      FrameLayout bttAction = ViewBindings.findChildViewById(rootView, id);
      if (bttAction == null) {
        break missingId;
      }

      id = R.id.ttTitle;
      TextView ttTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttTitle == null) {
        break missingId;
      }

      id = R.id.vActionIcon;
      ImageView vActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (vActionIcon == null) {
        break missingId;
      }

      id = R.id.vExpand;
      ImageView vExpand = ViewBindings.findChildViewById(rootView, id);
      if (vExpand == null) {
        break missingId;
      }

      id = R.id.vIcon;
      ImageView vIcon = ViewBindings.findChildViewById(rootView, id);
      if (vIcon == null) {
        break missingId;
      }

      id = R.id.vTitle;
      LinearLayout vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // All six children exist at this point; the cast throws a ClassCastException if the root is
      // not a LinearLayout.
      return new LayoutTopBarBinding((LinearLayout) rootView, bttAction, ttTitle, vActionIcon,
          vExpand, vIcon, vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
