/*
 * Binds the simulator tab layout: a FrameLayout root and seven children, namely a start button,
 * exam-name and question-count texts, a card, a content container, a course icon and a loading
 * indicator. inflate creates the tree and calls bind. bind requires all seven children, checked in
 * declaration order, and only then builds the object, so every field is non-null on a returned
 * binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of fragment_simulator, the simulator tab.
 */
public final class FragmentSimulatorBinding {

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final MaterialButton bttStartOrContinue;

  @NonNull
  public final TextView ttExamName;

  @NonNull
  public final TextView ttNumberOfQuestions;

  @NonNull
  public final CardView vCard;

  @NonNull
  public final LinearLayout vContent;

  @NonNull
  public final ImageView vCourseIcon;

  @NonNull
  public final CircularProgressIndicator vLoading;

  public FragmentSimulatorBinding(@NonNull FrameLayout root, @NonNull MaterialButton bttStartOrContinue,
      @NonNull TextView ttExamName, @NonNull TextView ttNumberOfQuestions, @NonNull CardView vCard,
      @NonNull LinearLayout vContent, @NonNull ImageView vCourseIcon,
      @NonNull CircularProgressIndicator vLoading) {
    this.root = root;
    this.bttStartOrContinue = bttStartOrContinue;
    this.ttExamName = ttExamName;
    this.ttNumberOfQuestions = ttNumberOfQuestions;
    this.vCard = vCard;
    this.vContent = vContent;
    this.vCourseIcon = vCourseIcon;
    this.vLoading = vLoading;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSimulatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root gets layout params from parent but stays detached unless attachToParent is true; that
   * case dereferences parent and so requires it to be non-null.
   */
  @NonNull
  public static FragmentSimulatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_simulator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimulatorBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to that view, skipping the
    // constructor and falling into the error path.
    missingId: {
      // Checking order fixes which id is reported if more than one view is absent: the earliest in
      // this sequence wins, e.g. bttStartOrContinue over vLoading.
      id = R.id.bttStartOrContinue;
      MaterialButton bttStartOrContinue = ViewBindings.findChildViewById(rootView, id);
      if (bttStartOrContinue == null) {
        break missingId;
      }

      id = R.id.ttExamName;
      TextView ttExamName = ViewBindings.findChildViewById(rootView, id);
      if (ttExamName == null) {
        break missingId;
      }

      id = R.id.ttNumberOfQuestions;
      TextView ttNumberOfQuestions = ViewBindings.findChildViewById(rootView, id);
      if (ttNumberOfQuestions == null) {
        break missingId;
      }

      id = R.id.vCard;
      CardView vCard = ViewBindings.findChildViewById(rootView, id);
      if (vCard == null) {
        break missingId;
      }

      id = R.id.vContent;
      LinearLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.vCourseIcon;
      ImageView vCourseIcon = ViewBindings.findChildViewById(rootView, id);
      if (vCourseIcon == null) {
        break missingId;
      }

      id = R.id.vLoading;
      CircularProgressIndicator vLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLoading == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the layout's root element is a FrameLayout; another type
      // throws ClassCastException.
      return new FragmentSimulatorBinding((FrameLayout) rootView, bttStartOrContinue, ttExamName,
          ttNumberOfQuestions, vCard, vContent, vCourseIcon, vLoading);
    }
    // Reached only through a break; the message carries the full resource name of the missing id
    // and is thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
