/*
 * Holds typed references to the views of activity_results. inflate creates the layout and passes
 * its root to bind. bind finds seven children by id in declaration order and builds the binding,
 * or throws a NullPointerException naming the first id with no matching view. getRoot returns the
 * LinearLayout root that bind was given.
 */
package databinding;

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
 * Binding of activity_results, the legacy exam results.
 */
public final class ActivityResultsBinding {

  /**
   * The root the binding was made from; bind casts it to LinearLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final TextView ttTitle;

  @NonNull
  public final TextView ttSubtitle;

  @NonNull
  public final TextView ttScore;

  @NonNull
  public final TextView ttTime;

  @NonNull
  public final TextView ttMinScore;

  @NonNull
  public final RecyclerView vRecycler;

  /**
   * Stores the views as given, without checks; bind is the path that finds each one before this is
   * called.
   */
  public ActivityResultsBinding(@NonNull LinearLayout root, @NonNull ImageView navBack,
      @NonNull TextView ttTitle, @NonNull TextView ttSubtitle, @NonNull TextView ttScore,
      @NonNull TextView ttTime, @NonNull TextView ttMinScore, @NonNull RecyclerView vRecycler) {
    this.root = root;
    this.navBack = navBack;
    this.ttTitle = ttTitle;
    this.ttSubtitle = ttSubtitle;
    this.ttScore = ttScore;
    this.ttTime = ttTime;
    this.ttMinScore = ttMinScore;
    this.vRecycler = vRecycler;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout's own root and not the parent; addView
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still holding the id just tried, so the exception names
    // exactly that view.
    missingId: {
      id = R.id.navBack;
      ImageView navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.ttTitle;
      TextView ttTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttTitle == null) {
        break missingId;
      }

      id = R.id.ttSubtitle;
      TextView ttSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ttSubtitle == null) {
        break missingId;
      }

      id = R.id.ttScore;
      TextView ttScore = ViewBindings.findChildViewById(rootView, id);
      if (ttScore == null) {
        break missingId;
      }

      id = R.id.ttTime;
      TextView ttTime = ViewBindings.findChildViewById(rootView, id);
      if (ttTime == null) {
        break missingId;
      }

      id = R.id.ttMinScore;
      TextView ttMinScore = ViewBindings.findChildViewById(rootView, id);
      if (ttMinScore == null) {
        break missingId;
      }

      id = R.id.vRecycler;
      RecyclerView vRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vRecycler == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new ActivityResultsBinding((LinearLayout) rootView, navBack, ttTitle, ttSubtitle,
          ttScore, ttTime, ttMinScore, vRecycler);
    }
    // getResourceName converts the numeric id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
