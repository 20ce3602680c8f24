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
 * Binding of layout_exam_bottom_panel, the panel that slides up after an answer: secondary is the
 * next button that shows Correcto or Incorrecto, quaternary the mascot. The field names follow
 * the panel's TaggedHolder (type 16), which the exam screen also reads.
 */
public final class BottomPanelBinding {

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final MaterialButton secondary;

  @NonNull
  public final MaterialButton tertiary;

  @NonNull
  public final ImageView quaternary;

  public BottomPanelBinding(@NonNull RelativeLayout root, @NonNull MaterialButton secondary,
      @NonNull MaterialButton tertiary, @NonNull ImageView quaternary) {
    this.root = root;
    this.relativeLayout = root;
    this.secondary = secondary;
    this.tertiary = tertiary;
    this.quaternary = quaternary;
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
    View root = inflater.inflate(R.layout.layout_exam_bottom_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bttNext;
      MaterialButton secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      id = R.id.bttExplanation;
      MaterialButton tertiary = ViewBindings.findChildViewById(rootView, id);
      if (tertiary == null) {
        break missingId;
      }

      id = R.id.vPanelBirry;
      ImageView quaternary = ViewBindings.findChildViewById(rootView, id);
      if (quaternary == null) {
        break missingId;
      }

      return new BottomPanelBinding((RelativeLayout) rootView, secondary, tertiary, quaternary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
