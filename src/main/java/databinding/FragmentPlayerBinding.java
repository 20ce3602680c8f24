/*
 * Turns the fragment_player view tree into an object that is also a PlayerBinding, the type the
 * player code receives. bind relies on PlayerBinding.bind to find the root and eight views,
 * including the nested ControlsBinding and the YouTubePlayerView, and then passes them unchanged
 * to the superclass constructor of a new instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.ixsalio.android.guiaunamvg.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * fragment_player as PlayerFragment holds it; classes.player reads it as PlayerBinding.
 */
public final class FragmentPlayerBinding extends PlayerBinding {

  public FragmentPlayerBinding(@NonNull LinearLayout root, @NonNull MaterialButton bttBuy,
      @NonNull View bttPlayerControlToggle, @NonNull TextView ttPlayerMessage,
      @NonNull CircularProgressIndicator vBuffer, @NonNull View vPlayerBackground,
      @NonNull ControlsBinding vPlayerControl, @NonNull Slider vSlider,
      @NonNull YouTubePlayerView vYouTubePlayer) {
    super(root, bttBuy, bttPlayerControlToggle, ttPlayerMessage, vBuffer, vPlayerBackground,
        vPlayerControl, vSlider, vYouTubePlayer);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with the parent used for layout params; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    // vPlayerControl is the ControlsBinding object from the source, handed over as is rather than
    // rebound, so both bindings share it.
    PlayerBinding source = PlayerBinding.bind(rootView);
    return new FragmentPlayerBinding(source.root, source.bttBuy, source.bttPlayerControlToggle,
        source.ttPlayerMessage, source.vBuffer, source.vPlayerBackground, source.vPlayerControl,
        source.vSlider, source.vYouTubePlayer);
  }
}
