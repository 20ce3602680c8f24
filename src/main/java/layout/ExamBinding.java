/*
 * Inflates or wraps the exam layout and exposes its containers, header controls, progress
 * indicator and included bottom panel. bind finds seven children by id in a fixed order and binds
 * the bottom panel's view with BottomPanelBinding.bind before it looks up the rest. It throws a
 * NullPointerException naming the first id it does not find. The constructor also fills alias
 * fields and builds the holder from the panel's views when the binding is created.
 */
package layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.core.TaggedHolder;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixsalio.android.guiaunamvg.R;
import panel.BottomPanelBinding;

/**
 * Binding of fragment_exam, used by the exam and the question review. The bottom panel is reached
 * three ways: bottomPanel and content are its binding, holder its TaggedHolder (type 16).
 */
public final class ExamBinding {

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout answersContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final BottomPanelBinding bottomPanel;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Same object as progress.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final BottomPanelBinding content;

  @NonNull
  public final TaggedHolder holder;

  public ExamBinding(@NonNull RelativeLayout root, @NonNull LinearLayout answersContainer,
      @NonNull ImageView backButton, @NonNull BottomPanelBinding bottomPanel,
      @NonNull ImageView helpIcon, @NonNull CircularProgressIndicator progress,
      @NonNull LinearLayout questionContainer, @NonNull TextView titleText) {
    this.root = root;
    this.answersContainer = answersContainer;
    this.backButton = backButton;
    this.bottomPanel = bottomPanel;
    this.helpIcon = helpIcon;
    this.progress = progress;
    this.questionContainer = questionContainer;
    this.titleText = titleText;
    this.progressIndicator = progress;
    this.content = bottomPanel;
    // The holder is built here rather than in bind, so an ExamBinding created directly through
    // this constructor also gets one. It reads four fields of bottomPanel, which must already be
    // bound.
    this.holder = new TaggedHolder(bottomPanel.relativeLayout, bottomPanel.bttNext,
        bottomPanel.bttExplanation, bottomPanel.vPanelBirry);
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * A second accessor that returns the same root as getRoot, for callers that use the root() form.
   */
  @NonNull
  public RelativeLayout root() {
    return root;
  }

  @NonNull
  public static ExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation passes attachToRoot as false; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.answersContainer;
      LinearLayout answersContainer = ViewBindings.findChildViewById(rootView, id);
      if (answersContainer == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      // The panel is found as a plain View, so a missing include is reported by id. It is bound
      // right away, before helpIcon and the later views are checked.
      View bottomPanelView = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanelView == null) {
        break missingId;
      }
      BottomPanelBinding bottomPanel = BottomPanelBinding.bind(bottomPanelView);

      id = R.id.helpIcon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.questionContainer;
      LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All seven children exist here; the root must be a RelativeLayout or the cast throws a
      // ClassCastException.
      return new ExamBinding((RelativeLayout) rootView, answersContainer, backButton, bottomPanel,
          helpIcon, progress, questionContainer, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
