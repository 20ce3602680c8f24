/*
 * Gives typed access to the fragment_results views. inflate builds the layout and passes its top
 * view to bind, which finds the fourteen required children by id and only then calls the
 * constructor. The fields are final and set once, so a binding always refers to the views it was
 * built from. If any child is missing, bind throws rather than returning a binding with gaps.
 */
package answer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of fragment_results, the exam results.
 */
public final class ResultsBinding {

  /**
   * Must be a FrameLayout, because bind casts rootView to it once every lookup has succeeded.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView bttClose;

  @NonNull
  public final TextView ttCareer;

  @NonNull
  public final TextView ttFeedback;

  @NonNull
  public final TextView ttInstruction;

  @NonNull
  public final TextView ttSubtitle;

  @NonNull
  public final TextView ttTime;

  @NonNull
  public final ImageView vBirry;

  @NonNull
  public final View vConfetti;

  @NonNull
  public final TextView vPassingScore;

  @NonNull
  public final RecyclerView vRecycler;

  @NonNull
  public final TextView vScore;

  /**
   * vScoreBadge and vScoreIndicator are both CardViews. The layout must hold a CardView under each
   * of those ids, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView vScoreBadge;

  @NonNull
  public final CardView vScoreIndicator;

  @NonNull
  public final TextView vScoreTitle;

  /**
   * Plain assignment of every argument; no view is searched for or checked here.
   */
  public ResultsBinding(@NonNull FrameLayout root, @NonNull ImageView bttClose,
      @NonNull TextView ttCareer, @NonNull TextView ttFeedback, @NonNull TextView ttInstruction,
      @NonNull TextView ttSubtitle, @NonNull TextView ttTime, @NonNull ImageView vBirry,
      @NonNull View vConfetti, @NonNull TextView vPassingScore, @NonNull RecyclerView vRecycler,
      @NonNull TextView vScore, @NonNull CardView vScoreBadge, @NonNull CardView vScoreIndicator,
      @NonNull TextView vScoreTitle) {
    this.root = root;
    this.bttClose = bttClose;
    this.ttCareer = ttCareer;
    this.ttFeedback = ttFeedback;
    this.ttInstruction = ttInstruction;
    this.ttSubtitle = ttSubtitle;
    this.ttTime = ttTime;
    this.vBirry = vBirry;
    this.vConfetti = vConfetti;
    this.vPassingScore = vPassingScore;
    this.vRecycler = vRecycler;
    this.vScore = vScore;
    this.vScoreBadge = vScoreBadge;
    this.vScoreIndicator = vScoreIndicator;
    this.vScoreTitle = vScoreTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the view itself when attachToParent is set. bind therefore always
   * receives the inflated FrameLayout, not the parent that an attaching inflate would return.
   */
  @NonNull
  public static ResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it names the child that was not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. The first
    // absent id in this order wins: a layout missing both vBirry and vScore reports vBirry.
    missingId: {
      id = R.id.bttClose;
      ImageView bttClose = ViewBindings.findChildViewById(rootView, id);
      if (bttClose == null) {
        break missingId;
      }

      id = R.id.ttCareer;
      TextView ttCareer = ViewBindings.findChildViewById(rootView, id);
      if (ttCareer == null) {
        break missingId;
      }

      id = R.id.ttFeedback;
      TextView ttFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ttFeedback == null) {
        break missingId;
      }

      id = R.id.ttInstruction;
      TextView ttInstruction = ViewBindings.findChildViewById(rootView, id);
      if (ttInstruction == null) {
        break missingId;
      }

      id = R.id.ttSubtitle;
      TextView ttSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ttSubtitle == null) {
        break missingId;
      }

      id = R.id.ttTime;
      TextView ttTime = ViewBindings.findChildViewById(rootView, id);
      if (ttTime == null) {
        break missingId;
      }

      id = R.id.vBirry;
      ImageView vBirry = ViewBindings.findChildViewById(rootView, id);
      if (vBirry == null) {
        break missingId;
      }

      id = R.id.vConfetti;
      View vConfetti = ViewBindings.findChildViewById(rootView, id);
      if (vConfetti == null) {
        break missingId;
      }

      id = R.id.vPassingScore;
      TextView vPassingScore = ViewBindings.findChildViewById(rootView, id);
      if (vPassingScore == null) {
        break missingId;
      }

      id = R.id.vRecycler;
      RecyclerView vRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vRecycler == null) {
        break missingId;
      }

      id = R.id.vScore;
      TextView vScore = ViewBindings.findChildViewById(rootView, id);
      if (vScore == null) {
        break missingId;
      }

      id = R.id.vScoreBadge;
      CardView vScoreBadge = ViewBindings.findChildViewById(rootView, id);
      if (vScoreBadge == null) {
        break missingId;
      }

      id = R.id.vScoreIndicator;
      CardView vScoreIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vScoreIndicator == null) {
        break missingId;
      }

      id = R.id.vScoreTitle;
      TextView vScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (vScoreTitle == null) {
        break missingId;
      }

      // Only reached with all fourteen views found; the FrameLayout cast fails if bind was given a
      // view of another type.
      return new ResultsBinding((FrameLayout) rootView, bttClose, ttCareer, ttFeedback,
          ttInstruction, ttSubtitle, ttTime, vBirry, vConfetti, vPassingScore, vRecycler, vScore,
          vScoreBadge, vScoreIndicator, vScoreTitle);
    }
    // The id is turned into its resource name, so a missing vRecycler gives a message ending in
    // id/vRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
