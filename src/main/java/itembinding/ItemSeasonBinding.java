/*
 * Inflates or wraps a season card and gives typed access to its three child views. Both inflate
 * overloads finish in bind, which looks up the views by id in a fixed order. It throws a
 * NullPointerException carrying the resource name of the first view missing.
 */
package itembinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of item_season, a season card.
 */
public final class ItemSeasonBinding {

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CardView crTranslucentColor;

  @NonNull
  public final TextView ttDates;

  @NonNull
  public final TextView ttTitle;

  public ItemSeasonBinding(@NonNull FrameLayout root, @NonNull CardView crTranslucentColor,
      @NonNull TextView ttDates, @NonNull TextView ttTitle) {
    this.root = root;
    this.crTranslucentColor = crTranslucentColor;
    this.ttDates = ttDates;
    this.ttTitle = ttTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens through addView when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeasonBinding bind(@NonNull View rootView) {
    int id;
    // Example: if ttDates is absent, id is R.id.ttDates when the break runs, ttTitle is never
    // looked up, and the message after the block names ttDates.
    missingId: {
      id = R.id.crTranslucentColor;
      CardView crTranslucentColor = ViewBindings.findChildViewById(rootView, id);
      if (crTranslucentColor == null) {
        break missingId;
      }

      id = R.id.ttDates;
      TextView ttDates = ViewBindings.findChildViewById(rootView, id);
      if (ttDates == null) {
        break missingId;
      }

      id = R.id.ttTitle;
      TextView ttTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type makes this cast fail.
      return new ItemSeasonBinding((FrameLayout) rootView, crTranslucentColor, ttDates, ttTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
