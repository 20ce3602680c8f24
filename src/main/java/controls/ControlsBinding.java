/*
 * Holds typed references to the views of layout_player_controls. inflate creates the layout and
 * passes its root to bind, or a caller passes an existing root to bind directly. bind finds nine
 * children by id and builds the binding, or throws a NullPointerException naming the first id not
 * found. The constructor stores each view under its own name and again under the alias fields. The
 * class is not final, so databinding.ControlsBinding can extend it.
 */
package controls;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of layout_player_controls, the controls over the video in both players. The position
 * and length texts are also read as currentTime/positionText and duration/durationText, the
 * slider (0 to 1) as progressSlider.
 */
public class ControlsBinding {

  /**
   * The layout's root view, also returned by getRoot; bind casts the view it is given to
   * ConstraintLayout to fill it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView bttClosePlayer;

  @NonNull
  public final ImageView bttForward;

  @NonNull
  public final ImageView bttPlayPause;

  @NonNull
  public final ImageView bttRewind;

  @NonNull
  public final ImageView bttToggleFullscreen;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Slider vSlider;

  /**
   * currentTime and positionText are the same TextView as tvPosition, duration and durationText
   * are tvDuration, and progressSlider is vSlider; writing through any of these names changes one
   * shared view.
   */
  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final Slider progressSlider;

  public ControlsBinding(@NonNull ConstraintLayout root, @NonNull ImageView bttClosePlayer,
      @NonNull ImageView bttForward, @NonNull ImageView bttPlayPause, @NonNull ImageView bttRewind,
      @NonNull ImageView bttToggleFullscreen, @NonNull TextView tvDuration,
      @NonNull TextView tvPosition, @NonNull TextView tvTitle, @NonNull Slider vSlider) {
    this.root = root;
    this.bttClosePlayer = bttClosePlayer;
    this.bttForward = bttForward;
    this.bttPlayPause = bttPlayPause;
    this.bttRewind = bttRewind;
    this.bttToggleFullscreen = bttToggleFullscreen;
    this.tvDuration = tvDuration;
    this.tvPosition = tvPosition;
    this.tvTitle = tvTitle;
    this.vSlider = vSlider;
    // The aliases are copied from the parameters and not looked up again, so the layout needs no
    // extra ids for them.
    this.currentTime = tvPosition;
    this.positionText = tvPosition;
    this.duration = tvDuration;
    this.durationText = tvDuration;
    this.progressSlider = vSlider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs; true would
    // return the parent instead. The parent only supplies layout params, and addView attaches the
    // root afterwards.
    View root = inflater.inflate(R.layout.layout_player_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and the labelled block is left,
    // id still names that view for the error message.
    int id;
    missingId: {
      id = R.id.bttClosePlayer;
      ImageView bttClosePlayer = ViewBindings.findChildViewById(rootView, id);
      if (bttClosePlayer == null) {
        break missingId;
      }

      id = R.id.bttForward;
      ImageView bttForward = ViewBindings.findChildViewById(rootView, id);
      if (bttForward == null) {
        break missingId;
      }

      id = R.id.bttPlayPause;
      ImageView bttPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (bttPlayPause == null) {
        break missingId;
      }

      id = R.id.bttRewind;
      ImageView bttRewind = ViewBindings.findChildViewById(rootView, id);
      if (bttRewind == null) {
        break missingId;
      }

      id = R.id.bttToggleFullscreen;
      ImageView bttToggleFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (bttToggleFullscreen == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vSlider;
      Slider vSlider = ViewBindings.findChildViewById(rootView, id);
      if (vSlider == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ControlsBinding((ConstraintLayout) rootView, bttClosePlayer, bttForward,
          bttPlayPause, bttRewind, bttToggleFullscreen, tvDuration, tvPosition, tvTitle, vSlider);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
