/*
 * Inflates or wraps item_season_header, whose root LinearLayout is the only tracked view, so bind
 * does no id lookups and only checks and casts the root.
 */
package editor.theme;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of item_season_header, the handle at the top of the season sheet.
 */
public final class ItemSeasonHeaderBinding {

  @NonNull
  public final LinearLayout root;

  public ItemSeasonHeaderBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSeasonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeasonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_season_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeasonHeaderBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check is what stops a null root from being stored in
    // the field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemSeasonHeaderBinding((LinearLayout) rootView);
  }
}
