/*
 * Holds typed references to the bottom panel layout's views. inflate builds
 * layout_exam_bottom_panel and passes its root to bind, which looks up three required children and
 * throws with the name of the first one missing. The root view must be a RelativeLayout for the
 * cast in bind.
 */
package panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of layout_exam_bottom_panel, the panel that slides up after an answer: bttNext is the
 * next button that shows Correcto or Incorrecto, vPanelBirry the mascot. The exam screen also
 * reads them through the panel's TaggedHolder (type 16).
 */
public final class BottomPanelBinding {

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final MaterialButton bttNext;

  @NonNull
  public final MaterialButton bttExplanation;

  @NonNull
  public final ImageView vPanelBirry;

  public BottomPanelBinding(@NonNull RelativeLayout root, @NonNull MaterialButton bttNext,
      @NonNull MaterialButton bttExplanation, @NonNull ImageView vPanelBirry) {
    this.root = root;
    // The same object as root, not a child view, so either field reaches the panel's root.
    this.relativeLayout = root;
    this.bttNext = bttNext;
    this.bttExplanation = bttExplanation;
    this.vPanelBirry = vPanelBirry;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind always receives the panel's own root and
    // not the parent.
    View root = inflater.inflate(R.layout.layout_exam_bottom_panel, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.bttNext;
      MaterialButton bttNext = ViewBindings.findChildViewById(rootView, id);
      if (bttNext == null) {
        break missingId;
      }

      id = R.id.bttExplanation;
      MaterialButton bttExplanation = ViewBindings.findChildViewById(rootView, id);
      if (bttExplanation == null) {
        break missingId;
      }

      id = R.id.vPanelBirry;
      ImageView vPanelBirry = ViewBindings.findChildViewById(rootView, id);
      if (vPanelBirry == null) {
        break missingId;
      }

      // Reached only when bttNext, bttExplanation and vPanelBirry were all found. The constructor
      // fills both root and relativeLayout from this single cast.
      return new BottomPanelBinding((RelativeLayout) rootView, bttNext, bttExplanation, vPanelBirry);
    }
    // Only the first missing id is reported, because the block stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
