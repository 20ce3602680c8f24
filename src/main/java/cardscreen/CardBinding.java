/*
 * Holds typed references to the eight views of fragment_card, including vLoaderWindow beside
 * vLoader. inflate creates the layout detached and passes its root to bind. bind finds the
 * children by id in a fixed order and throws NullPointerException naming the first one missing, so
 * a binding returned by bind has every field set.
 */
package cardscreen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of fragment_card, the card payment form: the five inputs payWithCard takes, the pay
 * button and the loader.
 */
public final class CardBinding {

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final TextInputEditText cardHolderInput;

  /**
   * cardNumberInput and expiryInput are typed as plain EditText while the other inputs are
   * TextInputEditText, so code reading these two gets only EditText methods without a cast.
   */
  @NonNull
  public final EditText cardNumberInput;

  @NonNull
  public final TextInputEditText cvvInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final EditText expiryInput;

  @NonNull
  public final CircularProgressIndicator vLoader;

  @NonNull
  public final View vLoaderWindow;

  public CardBinding(@NonNull RelativeLayout root, @NonNull MaterialButton btnPay,
      @NonNull TextInputEditText cardHolderInput, @NonNull EditText cardNumberInput,
      @NonNull TextInputEditText cvvInput, @NonNull TextInputEditText emailInput,
      @NonNull EditText expiryInput, @NonNull CircularProgressIndicator vLoader,
      @NonNull View vLoaderWindow) {
    this.root = root;
    this.btnPay = btnPay;
    this.cardHolderInput = cardHolderInput;
    this.cardNumberInput = cardNumberInput;
    this.cvvInput = cvvInput;
    this.emailInput = emailInput;
    this.expiryInput = expiryInput;
    this.vLoader = vLoader;
    this.vLoaderWindow = vLoaderWindow;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps inflate's result the layout root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so after a break id holds the missing view's id; e.g. with
    // btnPay present and cardHolderInput absent, the message names cardHolderInput.
    missingId: {
      id = R.id.btnPay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cardHolderInput;
      TextInputEditText cardHolderInput = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderInput == null) {
        break missingId;
      }

      id = R.id.cardNumberInput;
      // The result is cast to the declared type on assignment, so a view under this id that is not
      // an EditText throws ClassCastException here rather than reaching the null check.
      EditText cardNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInput == null) {
        break missingId;
      }

      id = R.id.cvvInput;
      TextInputEditText cvvInput = ViewBindings.findChildViewById(rootView, id);
      if (cvvInput == null) {
        break missingId;
      }

      id = R.id.emailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.expiryInput;
      EditText expiryInput = ViewBindings.findChildViewById(rootView, id);
      if (expiryInput == null) {
        break missingId;
      }

      id = R.id.vLoader;
      CircularProgressIndicator vLoader = ViewBindings.findChildViewById(rootView, id);
      if (vLoader == null) {
        break missingId;
      }

      id = R.id.vLoaderWindow;
      View vLoaderWindow = ViewBindings.findChildViewById(rootView, id);
      if (vLoaderWindow == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, otherwise ClassCastException is thrown.
      return new CardBinding((RelativeLayout) rootView, btnPay, cardHolderInput, cardNumberInput,
          cvvInput, emailInput, expiryInput, vLoader, vLoaderWindow);
    }
    // The message gives the full resource name of the missing view, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
