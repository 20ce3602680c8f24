/*
 * Holds typed references to the views of the activity_subject_results layout. inflate creates the
 * layout detached, adds it to parent on request and hands the root to bind. bind looks up each
 * required child by id and builds the binding through the constructor. If a child is missing, bind
 * throws NullPointerException naming that child's resource instead of returning a partly filled
 * binding.
 */
package binding;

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

import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of activity_subject_results, the legacy results of one subject.
 */
public final class ActivitySubjectResultsBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final TextView ttScore;

  @NonNull
  public final TextView ttSubject;

  @NonNull
  public final View vBarFill;

  @NonNull
  public final RecyclerView vRecycler;

  @NonNull
  public final ImageView vSubjectIcon;

  public ActivitySubjectResultsBinding(@NonNull LinearLayout root, @NonNull ImageView navBack,
      @NonNull TextView ttScore, @NonNull TextView ttSubject, @NonNull View vBarFill,
      @NonNull RecyclerView vRecycler, @NonNull ImageView vSubjectIcon) {
    this.root = root;
    this.navBack = navBack;
    this.ttScore = ttScore;
    this.ttSubject = ttSubject;
    this.vBarFill = vBarFill;
    this.vRecycler = vRecycler;
    this.vSubjectIcon = vSubjectIcon;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySubjectResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed false so that inflate returns the layout's own root, which bind
    // needs; with true it would return parent instead, so attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_subject_results, parent, false);
    if (attachToParent) {
      // parent is nullable, but asking to attach requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectResultsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a break leaves id holding the first missing
    // view, e.g. R.id.ttScore when navBack exists but ttScore does not.
    missingId: {
      id = R.id.navBack;
      ImageView navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.ttScore;
      TextView ttScore = ViewBindings.findChildViewById(rootView, id);
      if (ttScore == null) {
        break missingId;
      }

      id = R.id.ttSubject;
      TextView ttSubject = ViewBindings.findChildViewById(rootView, id);
      if (ttSubject == null) {
        break missingId;
      }

      id = R.id.vBarFill;
      View vBarFill = ViewBindings.findChildViewById(rootView, id);
      if (vBarFill == null) {
        break missingId;
      }

      id = R.id.vRecycler;
      RecyclerView vRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vRecycler == null) {
        break missingId;
      }

      id = R.id.vSubjectIcon;
      ImageView vSubjectIcon = ViewBindings.findChildViewById(rootView, id);
      if (vSubjectIcon == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new ActivitySubjectResultsBinding((LinearLayout) rootView, navBack, ttScore, ttSubject, vBarFill,
          vRecycler, vSubjectIcon);
    }
    // getResourceName yields the full name in the form package:id/entry, so the message identifies
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
