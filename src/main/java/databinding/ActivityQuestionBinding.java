/*
 * Holds typed references to the views of activity_question. inflate creates the layout and hands
 * its root to bind. bind finds navBack, ttNavTitle, vQuestionContainer and vAnswersContainer by id
 * in that order and builds the binding, or throws a NullPointerException naming the first that is
 * missing.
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
import androidx.viewbinding.ViewBindings;

import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of activity_question, the legacy review of one question.
 */
public final class ActivityQuestionBinding {

  /**
   * The layout's root; bind casts the view it receives to LinearLayout, so a different root type
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final TextView ttNavTitle;

  @NonNull
  public final LinearLayout vQuestionContainer;

  @NonNull
  public final LinearLayout vAnswersContainer;

  public ActivityQuestionBinding(@NonNull LinearLayout root, @NonNull ImageView navBack,
      @NonNull TextView ttNavTitle, @NonNull LinearLayout vQuestionContainer,
      @NonNull LinearLayout vAnswersContainer) {
    this.root = root;
    this.navBack = navBack;
    this.ttNavTitle = ttNavTitle;
    this.vQuestionContainer = vQuestionContainer;
    this.vAnswersContainer = vAnswersContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root and not the parent; addView
    // attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still holding the id just tried, so the message names
    // exactly that view.
    missingId: {
      id = R.id.navBack;
      ImageView navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.ttNavTitle;
      TextView ttNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttNavTitle == null) {
        break missingId;
      }

      id = R.id.vQuestionContainer;
      LinearLayout vQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (vQuestionContainer == null) {
        break missingId;
      }

      id = R.id.vAnswersContainer;
      LinearLayout vAnswersContainer = ViewBindings.findChildViewById(rootView, id);
      if (vAnswersContainer == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded.
      return new ActivityQuestionBinding((LinearLayout) rootView, navBack, ttNavTitle,
          vQuestionContainer, vAnswersContainer);
    }
    // getResourceName converts the numeric id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
