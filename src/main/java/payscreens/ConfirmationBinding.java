/*
 * View binding for the order confirmation layout: it inflates fragment_confirmation and looks up
 * each required child by id, holding the views as final fields. Both inflate overloads end in
 * bind, which checks the views one by one in a fixed order and throws on the first missing one,
 * naming its resource. The root must be a LinearLayout, and it is cast unchecked.
 */
package payscreens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of fragment_confirmation, the order confirmation, as ScreenObserver reads it.
 * ConfirmationFragment holds it as FragmentConfirmationBinding.
 */
public class ConfirmationBinding {

  /**
   * The layout's root view, the same object that bind was given.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView bttClose;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvLoaderLabel;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderNumberLabel;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPaymentMethodLabel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final CircularProgressIndicator vLoader;

  public ConfirmationBinding(@NonNull LinearLayout root, @NonNull ImageView bttClose,
      @NonNull TextView tvDate, @NonNull TextView tvDateLabel, @NonNull TextView tvLoaderLabel,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderNumberLabel,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvPaymentMethodLabel,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceLabel,
      @NonNull CircularProgressIndicator vLoader) {
    this.root = root;
    this.bttClose = bttClose;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvLoaderLabel = tvLoaderLabel;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderNumberLabel = tvOrderNumberLabel;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentMethodLabel = tvPaymentMethodLabel;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.vLoader = vLoader;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done afterwards by addView, so bind sees the
    // same root either way.
    View root = inflater.inflate(R.layout.fragment_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationBinding bind(@NonNull View rootView) {
    // Holds the id looked up last, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the return and reaches the
    // throw below.
    missingId: {
      // The lookup order decides which id is reported when several are missing: the first absent
      // one in this sequence, starting with bttClose.
      id = R.id.bttClose;
      ImageView bttClose = ViewBindings.findChildViewById(rootView, id);
      if (bttClose == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateLabel;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tvLoaderLabel;
      TextView tvLoaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLoaderLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderNumberLabel;
      TextView tvOrderNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodLabel;
      TextView tvPaymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceLabel;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.vLoader;
      CircularProgressIndicator vLoader = ViewBindings.findChildViewById(rootView, id);
      if (vLoader == null) {
        break missingId;
      }

      // Reached only when all eleven children were found; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ConfirmationBinding((LinearLayout) rootView, bttClose, tvDate, tvDateLabel,
          tvLoaderLabel, tvOrderNumber, tvOrderNumberLabel, tvPaymentMethod, tvPaymentMethodLabel,
          tvPrice, tvPriceLabel, vLoader);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in id/tvDate
    // when tvDate was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is thrown as NullPointerException, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
