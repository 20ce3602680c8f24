/*
 * View binding for the product screen: it inflates fragment_product and resolves twelve required
 * children into final fields, with a NestedScrollView as the root. bind checks the views in a
 * fixed order and, on the first missing one, throws with that view's resource name. ttPrice is not
 * looked up on its own; the constructor points it at the tvPrice view.
 */
package payscreens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of fragment_product, as ScreenObserver reads it. The full price, struck through, is also
 * ttPrice. ProductFragment holds it as FragmentProductBinding.
 */
public class ProductBinding {

  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final MaterialButton bttBuy;

  @NonNull
  public final MaterialButton bttBuyBottom;

  @NonNull
  public final MaterialButton bttSupport;

  @NonNull
  public final TextView tvCheapestPrice;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so a view of any class under this id binds.
   */
  @NonNull
  public final View vCard;

  /**
   * A ConstraintLayout Group draws nothing itself and sets the visibility of the views it
   * references.
   */
  @NonNull
  public final Group vClock;

  @NonNull
  public final CircularProgressIndicator vLoader;

  @NonNull
  public final TextView ttPrice;

  public ProductBinding(@NonNull NestedScrollView root, @NonNull MaterialButton bttBuy,
      @NonNull MaterialButton bttBuyBottom, @NonNull MaterialButton bttSupport,
      @NonNull TextView tvCheapestPrice, @NonNull TextView tvDescription, @NonNull TextView tvPrice,
      @NonNull TextView tvSeconds, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull View vCard, @NonNull Group vClock, @NonNull CircularProgressIndicator vLoader) {
    this.root = root;
    this.bttBuy = bttBuy;
    this.bttBuyBottom = bttBuyBottom;
    this.bttSupport = bttSupport;
    this.tvCheapestPrice = tvCheapestPrice;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvSeconds = tvSeconds;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vCard = vCard;
    this.vClock = vClock;
    this.vLoader = vLoader;
    // ttPrice gets the same TextView as tvPrice, so writing through either field changes one view.
    this.ttPrice = tvPrice;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static ProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false; when asked, addView attaches the view afterwards, and bind
    // then runs on that same root.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the block for the error message.
    int id;
    // A null lookup breaks out of this block, so the return is skipped and the throw below runs.
    missingId: {
      // When several views are missing, only the first in this order, beginning with bttBuy, is
      // reported.
      id = R.id.bttBuy;
      MaterialButton bttBuy = ViewBindings.findChildViewById(rootView, id);
      if (bttBuy == null) {
        break missingId;
      }

      id = R.id.bttBuyBottom;
      MaterialButton bttBuyBottom = ViewBindings.findChildViewById(rootView, id);
      if (bttBuyBottom == null) {
        break missingId;
      }

      id = R.id.bttSupport;
      MaterialButton bttSupport = ViewBindings.findChildViewById(rootView, id);
      if (bttSupport == null) {
        break missingId;
      }

      id = R.id.tvCheapestPrice;
      TextView tvCheapestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCheapestPrice == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSeconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vCard;
      View vCard = ViewBindings.findChildViewById(rootView, id);
      if (vCard == null) {
        break missingId;
      }

      // The Group is found through findChildViewById like the other views, so it must be present
      // under the root.
      id = R.id.vClock;
      Group vClock = ViewBindings.findChildViewById(rootView, id);
      if (vClock == null) {
        break missingId;
      }

      id = R.id.vLoader;
      CircularProgressIndicator vLoader = ViewBindings.findChildViewById(rootView, id);
      if (vLoader == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root is cast unchecked and fails with
      // ClassCastException unless it is a NestedScrollView.
      return new ProductBinding((NestedScrollView) rootView, bttBuy, bttBuyBottom, bttSupport,
          tvCheapestPrice, tvDescription, tvPrice, tvSeconds, tvSubtitle, tvTitle, vCard, vClock,
          vLoader);
    }
    // Turns the id into its full resource name, for example one ending in id/vClock, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
