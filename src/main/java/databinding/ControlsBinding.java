/*
 * A final subclass of controls.ControlsBinding over the same layout, so it can be passed wherever
 * the parent type is expected. Its bind leaves all lookups, and the NullPointerException for a
 * missing id, to the parent's bind. It then copies the nine views into an instance of this type,
 * whose parent constructor fills the alias fields again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;
import com.ixsalio.android.guiaunamvg.R;

/**
 * layout_player_controls as the player bindings include it; TaggedHolder takes it as
 * controls.ControlsBinding.
 */
public final class ControlsBinding extends controls.ControlsBinding {

  public ControlsBinding(@NonNull ConstraintLayout root, @NonNull ImageView bttClosePlayer,
      @NonNull ImageView bttForward, @NonNull ImageView bttPlayPause, @NonNull ImageView bttRewind,
      @NonNull ImageView bttToggleFullscreen, @NonNull TextView tvDuration,
      @NonNull TextView tvPosition, @NonNull TextView tvTitle, @NonNull Slider vSlider) {
    super(root, bttClosePlayer, bttForward, bttPlayPause, bttRewind, bttToggleFullscreen,
        tvDuration, tvPosition, tvTitle, vSlider);
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, as in the parent class, so the root returned is the layout's own and
    // not the parent.
    View root = inflater.inflate(R.layout.layout_player_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlsBinding bind(@NonNull View rootView) {
    // The parent binding built here is dropped once its views are copied out; only the new
    // subclass instance is returned.
    controls.ControlsBinding source = controls.ControlsBinding.bind(rootView);
    return new ControlsBinding(source.root, source.bttClosePlayer, source.bttForward,
        source.bttPlayPause, source.bttRewind, source.bttToggleFullscreen, source.tvDuration,
        source.tvPosition, source.tvTitle, source.vSlider);
  }
}
