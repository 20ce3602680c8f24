/*
 * Wraps the inflated sheet_resources layout and exposes its quiz button, progress bar, title,
 * medal views and resources list as typed fields. inflate creates the view and hands it to bind,
 * which looks up the six children by id in a fixed order. bind throws on the first child that is
 * absent, so a binding never holds a null view.
 */
package auth;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of sheet_resources, the sheet of a unit's lessons and videos (ResourcesFragment).
 * SheetStateObserver enables the quiz button under the name button.
 */
public final class SheetResourcesBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton bttStartQuiz;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView ttTitle;

  @NonNull
  public final View vMedalBackground;

  @NonNull
  public final ImageView vMedalForeground;

  @NonNull
  public final RecyclerView vResourcesRecycler;

  /**
   * This is not a separate view: the constructor sets it to the bttStartQuiz button, so both
   * fields refer to one object.
   */
  @NonNull
  public final MaterialButton button;

  /**
   * Takes seven views; button is not a parameter but is copied from bttStartQuiz.
   */
  public SheetResourcesBinding(@NonNull LinearLayout root, @NonNull MaterialButton bttStartQuiz,
      @NonNull LinearProgressIndicator progress, @NonNull TextView ttTitle,
      @NonNull View vMedalBackground, @NonNull ImageView vMedalForeground,
      @NonNull RecyclerView vResourcesRecycler) {
    this.root = root;
    this.bttStartQuiz = bttStartQuiz;
    this.progress = progress;
    this.ttTitle = ttTitle;
    this.vMedalBackground = vMedalBackground;
    this.vMedalForeground = vMedalForeground;
    this.vResourcesRecycler = vResourcesRecycler;
    this.button = bttStartQuiz;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SheetResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetResourcesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached, so parent only supplies layout parameters. addView does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetResourcesBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup breaks out it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.bttStartQuiz;
      MaterialButton bttStartQuiz = ViewBindings.findChildViewById(rootView, id);
      if (bttStartQuiz == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.ttTitle;
      TextView ttTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttTitle == null) {
        break missingId;
      }

      // Any view type passes this lookup. The typed lookups throw a ClassCastException on
      // assignment if the found view has another type.
      id = R.id.vMedalBackground;
      View vMedalBackground = ViewBindings.findChildViewById(rootView, id);
      if (vMedalBackground == null) {
        break missingId;
      }

      id = R.id.vMedalForeground;
      ImageView vMedalForeground = ViewBindings.findChildViewById(rootView, id);
      if (vMedalForeground == null) {
        break missingId;
      }

      id = R.id.vResourcesRecycler;
      RecyclerView vResourcesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vResourcesRecycler == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new SheetResourcesBinding((LinearLayout) rootView, bttStartQuiz, progress, ttTitle,
          vMedalBackground, vMedalForeground, vResourcesRecycler);
    }
    // Reached only through a break; the message carries the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
