/*
 * Holds typed references to the views of activity_exam. inflate creates the layout unattached and
 * passes its root to bind. bind looks up twenty-one children by id in the order listed and reuses
 * the root itself for vRoot. It then calls the constructor, or throws a NullPointerException
 * naming the first id it could not find. The constructor also stores vFlagWindow and etFeedback
 * under the alias fields, so both names lead to the same view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of activity_exam, the legacy exam. The report form is also read as commentContainer
 * (vFlagWindow) and commentInput (etFeedback).
 */
public final class ActivityExamBinding {

  /**
   * The bound root; vRoot below holds the very same RelativeLayout object.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout bttAction;

  @NonNull
  public final TextView bttCancelFlag;

  @NonNull
  public final ImageView bttFlag;

  @NonNull
  public final FrameLayout bttNextQuestion;

  @NonNull
  public final TextView bttSendFlag;

  @NonNull
  public final TextView bttStartLesson;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final ImageView imgAction;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final TextView ttLoading;

  @NonNull
  public final TextView ttNavTitle;

  @NonNull
  public final TextView ttNextQuestion;

  @NonNull
  public final LinearLayout vAnswersContainer;

  @NonNull
  public final ImageView vBirry;

  @NonNull
  public final ImageView vBirryLoading;

  @NonNull
  public final LinearLayout vBottomSheet;

  @NonNull
  public final LinearLayout vExamContent;

  @NonNull
  public final FrameLayout vFlagWindow;

  @NonNull
  public final ImageView vImageNext;

  @NonNull
  public final LinearLayout vQuestionContainer;

  /**
   * Not looked up by id: bind passes the root view here, so vRoot and root are one object in every
   * binding made by bind.
   */
  @NonNull
  public final RelativeLayout vRoot;

  @NonNull
  public final NestedScrollView vScroll;

  /**
   * Typed as View, so code reading commentContainer sees only View methods, even though the object
   * is the FrameLayout vFlagWindow.
   */
  @NonNull
  public final View commentContainer;

  /**
   * Same EditText as etFeedback; text typed into the report form can be read through either field.
   */
  @NonNull
  public final EditText commentInput;

  /**
   * Takes every view already resolved. The two alias fields are not parameters; they are filled
   * from vFlagWindow and etFeedback.
   */
  public ActivityExamBinding(@NonNull RelativeLayout root, @NonNull FrameLayout bttAction,
      @NonNull TextView bttCancelFlag, @NonNull ImageView bttFlag,
      @NonNull FrameLayout bttNextQuestion, @NonNull TextView bttSendFlag,
      @NonNull TextView bttStartLesson, @NonNull EditText etFeedback, @NonNull ImageView imgAction,
      @NonNull ImageView navBack, @NonNull TextView ttLoading, @NonNull TextView ttNavTitle,
      @NonNull TextView ttNextQuestion, @NonNull LinearLayout vAnswersContainer,
      @NonNull ImageView vBirry, @NonNull ImageView vBirryLoading,
      @NonNull LinearLayout vBottomSheet, @NonNull LinearLayout vExamContent,
      @NonNull FrameLayout vFlagWindow, @NonNull ImageView vImageNext,
      @NonNull LinearLayout vQuestionContainer, @NonNull RelativeLayout vRoot,
      @NonNull NestedScrollView vScroll) {
    this.root = root;
    this.bttAction = bttAction;
    this.bttCancelFlag = bttCancelFlag;
    this.bttFlag = bttFlag;
    this.bttNextQuestion = bttNextQuestion;
    this.bttSendFlag = bttSendFlag;
    this.bttStartLesson = bttStartLesson;
    this.etFeedback = etFeedback;
    this.imgAction = imgAction;
    this.navBack = navBack;
    this.ttLoading = ttLoading;
    this.ttNavTitle = ttNavTitle;
    this.ttNextQuestion = ttNextQuestion;
    this.vAnswersContainer = vAnswersContainer;
    this.vBirry = vBirry;
    this.vBirryLoading = vBirryLoading;
    this.vBottomSheet = vBottomSheet;
    this.vExamContent = vExamContent;
    this.vFlagWindow = vFlagWindow;
    this.vImageNext = vImageNext;
    this.vQuestionContainer = vQuestionContainer;
    this.vRoot = vRoot;
    this.vScroll = vScroll;
    // The alias refers to the same object, so hiding or showing commentContainer hides or shows
    // vFlagWindow.
    this.commentContainer = vFlagWindow;
    this.commentInput = etFeedback;
  }

  /**
   * Returns the same object that the root field and vRoot hold.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root gets no parent layout params and stays detached until the caller adds
   * it.
   */
  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the layout's own root, which bind needs; true would return the parent
    // instead. The parent still supplies layout params, and addView attaches the root afterwards
    // when asked.
    View root = inflater.inflate(R.layout.activity_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup returns null and the block is left, id
    // names the view that was not found.
    missingId: {
      id = R.id.bttAction;
      FrameLayout bttAction = ViewBindings.findChildViewById(rootView, id);
      if (bttAction == null) {
        break missingId;
      }

      id = R.id.bttCancelFlag;
      TextView bttCancelFlag = ViewBindings.findChildViewById(rootView, id);
      if (bttCancelFlag == null) {
        break missingId;
      }

      id = R.id.bttFlag;
      ImageView bttFlag = ViewBindings.findChildViewById(rootView, id);
      if (bttFlag == null) {
        break missingId;
      }

      id = R.id.bttNextQuestion;
      FrameLayout bttNextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (bttNextQuestion == null) {
        break missingId;
      }

      id = R.id.bttSendFlag;
      TextView bttSendFlag = ViewBindings.findChildViewById(rootView, id);
      if (bttSendFlag == null) {
        break missingId;
      }

      id = R.id.bttStartLesson;
      TextView bttStartLesson = ViewBindings.findChildViewById(rootView, id);
      if (bttStartLesson == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.imgAction;
      ImageView imgAction = ViewBindings.findChildViewById(rootView, id);
      if (imgAction == null) {
        break missingId;
      }

      id = R.id.navBack;
      ImageView navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.ttLoading;
      TextView ttLoading = ViewBindings.findChildViewById(rootView, id);
      if (ttLoading == null) {
        break missingId;
      }

      id = R.id.ttNavTitle;
      TextView ttNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttNavTitle == null) {
        break missingId;
      }

      id = R.id.ttNextQuestion;
      TextView ttNextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ttNextQuestion == null) {
        break missingId;
      }

      id = R.id.vAnswersContainer;
      LinearLayout vAnswersContainer = ViewBindings.findChildViewById(rootView, id);
      if (vAnswersContainer == null) {
        break missingId;
      }

      id = R.id.vBirry;
      ImageView vBirry = ViewBindings.findChildViewById(rootView, id);
      if (vBirry == null) {
        break missingId;
      }

      id = R.id.vBirryLoading;
      ImageView vBirryLoading = ViewBindings.findChildViewById(rootView, id);
      if (vBirryLoading == null) {
        break missingId;
      }

      id = R.id.vBottomSheet;
      LinearLayout vBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (vBottomSheet == null) {
        break missingId;
      }

      id = R.id.vExamContent;
      LinearLayout vExamContent = ViewBindings.findChildViewById(rootView, id);
      if (vExamContent == null) {
        break missingId;
      }

      id = R.id.vFlagWindow;
      FrameLayout vFlagWindow = ViewBindings.findChildViewById(rootView, id);
      if (vFlagWindow == null) {
        break missingId;
      }

      id = R.id.vImageNext;
      ImageView vImageNext = ViewBindings.findChildViewById(rootView, id);
      if (vImageNext == null) {
        break missingId;
      }

      id = R.id.vQuestionContainer;
      LinearLayout vQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (vQuestionContainer == null) {
        break missingId;
      }

      // vRoot is the root view itself, cast here instead of looked up. The cast throws
      // ClassCastException, before vScroll is checked, if the root is not a RelativeLayout.
      RelativeLayout vRoot = (RelativeLayout) rootView;

      id = R.id.vScroll;
      NestedScrollView vScroll = ViewBindings.findChildViewById(rootView, id);
      if (vScroll == null) {
        break missingId;
      }

      // Reached only when every one of the twenty-one lookups found a view; root is cast again for
      // the root field, giving the same object as vRoot.
      return new ActivityExamBinding((RelativeLayout) rootView, bttAction, bttCancelFlag, bttFlag,
          bttNextQuestion, bttSendFlag, bttStartLesson, etFeedback, imgAction, navBack, ttLoading,
          ttNavTitle, ttNextQuestion, vAnswersContainer, vBirry, vBirryLoading, vBottomSheet,
          vExamContent, vFlagWindow, vImageNext, vQuestionContainer, vRoot, vScroll);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // as a resource name and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
