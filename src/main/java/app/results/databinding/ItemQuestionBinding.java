/*
 * Wraps the inflated item_question layout and exposes the title text and the indicator image as
 * typed fields. Both inflate overloads end in bind, which looks up each child and throws if one is
 * absent.
 */
package app.results.databinding;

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
 * Binding of item_question, a question row of the results list. The layout is shared with the
 * legacy QuestionAdapter, whose imgQuestion is the correct or incorrect mark shown here as
 * vIndicator.
 */
public final class ItemQuestionBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView ttTitle;

  /**
   * This field is looked up by the id imgQuestion, not by its own name.
   */
  @NonNull
  public final ImageView vIndicator;

  public ItemQuestionBinding(@NonNull LinearLayout root, @NonNull TextView ttTitle,
      @NonNull ImageView vIndicator) {
    this.root = root;
    this.ttTitle = ttTitle;
    this.vIndicator = vIndicator;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so parent only supplies layout parameters; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the first view that was not found.
    int id;
    // Each failed lookup breaks out of this block to the throw below; the method returns only when
    // every view is found.
    missingId: {
      id = R.id.ttTitle;
      TextView ttTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttTitle == null) {
        break missingId;
      }

      id = R.id.imgQuestion;
      ImageView vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      return new ItemQuestionBinding((LinearLayout) rootView, ttTitle, vIndicator);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
