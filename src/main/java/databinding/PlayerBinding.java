/*
 * Inflates or wraps the player layout and gives typed access to the player's views. bind looks up
 * eight children by id in a fixed order. Before it continues, it turns the control bar's view into
 * its own ControlsBinding. It throws a NullPointerException naming the first id it does not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.ixsalio.android.guiaunamvg.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Binding of fragment_player, the class player with its chat (vChat, a NavHostFragment found by
 * id), as classes.player reads it: the controls are also controls, the buffering spinner
 * progressIndicator, the controls' slider slider. PlayerFragment holds it as FragmentPlayerBinding.
 */
public class PlayerBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton bttBuy;

  /**
   * Held as a plain View, so only View methods, such as setting a click listener or visibility,
   * are available without a cast.
   */
  @NonNull
  public final View bttPlayerControlToggle;

  @NonNull
  public final TextView ttPlayerMessage;

  @NonNull
  public final CircularProgressIndicator vBuffer;

  @NonNull
  public final View vPlayerBackground;

  /**
   * This field is a child binding, not a view: bind wraps the vPlayerControl child with
   * ControlsBinding.bind, and the control views are reached through this object.
   */
  @NonNull
  public final ControlsBinding vPlayerControl;

  @NonNull
  public final Slider vSlider;

  @NonNull
  public final YouTubePlayerView vYouTubePlayer;

  @NonNull
  public final ControlsBinding controls;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final Slider slider;

  public PlayerBinding(@NonNull LinearLayout root, @NonNull MaterialButton bttBuy,
      @NonNull View bttPlayerControlToggle, @NonNull TextView ttPlayerMessage,
      @NonNull CircularProgressIndicator vBuffer, @NonNull View vPlayerBackground,
      @NonNull ControlsBinding vPlayerControl, @NonNull Slider vSlider,
      @NonNull YouTubePlayerView vYouTubePlayer) {
    this.root = root;
    this.bttBuy = bttBuy;
    this.bttPlayerControlToggle = bttPlayerControlToggle;
    this.ttPlayerMessage = ttPlayerMessage;
    this.vBuffer = vBuffer;
    this.vPlayerBackground = vPlayerBackground;
    this.vPlayerControl = vPlayerControl;
    this.vSlider = vSlider;
    this.vYouTubePlayer = vYouTubePlayer;
    this.controls = vPlayerControl;
    this.progressIndicator = vBuffer;
    this.slider = vSlider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation passes attachToRoot as false; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bttBuy;
      MaterialButton bttBuy = ViewBindings.findChildViewById(rootView, id);
      if (bttBuy == null) {
        break missingId;
      }

      id = R.id.bttPlayerControlToggle;
      View bttPlayerControlToggle = ViewBindings.findChildViewById(rootView, id);
      if (bttPlayerControlToggle == null) {
        break missingId;
      }

      id = R.id.ttPlayerMessage;
      TextView ttPlayerMessage = ViewBindings.findChildViewById(rootView, id);
      if (ttPlayerMessage == null) {
        break missingId;
      }

      id = R.id.vBuffer;
      CircularProgressIndicator vBuffer = ViewBindings.findChildViewById(rootView, id);
      if (vBuffer == null) {
        break missingId;
      }

      id = R.id.vPlayerBackground;
      View vPlayerBackground = ViewBindings.findChildViewById(rootView, id);
      if (vPlayerBackground == null) {
        break missingId;
      }

      // The included control bar is first found as a plain View, so a missing include is reported
      // by id like any other view before ControlsBinding.bind runs.
      id = R.id.vPlayerControl;
      View vPlayerControlView = ViewBindings.findChildViewById(rootView, id);
      if (vPlayerControlView == null) {
        break missingId;
      }
      // This call runs before vSlider and vYouTubePlayer are checked, so the control bar is bound
      // even when a later lookup then fails.
      ControlsBinding vPlayerControl = ControlsBinding.bind(vPlayerControlView);

      id = R.id.vSlider;
      Slider vSlider = ViewBindings.findChildViewById(rootView, id);
      if (vSlider == null) {
        break missingId;
      }

      id = R.id.vYouTubePlayer;
      YouTubePlayerView vYouTubePlayer = ViewBindings.findChildViewById(rootView, id);
      if (vYouTubePlayer == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root must be a LinearLayout for the cast
      // to succeed.
      return new PlayerBinding((LinearLayout) rootView, bttBuy, bttPlayerControlToggle,
          ttPlayerMessage, vBuffer, vPlayerBackground, vPlayerControl, vSlider, vYouTubePlayer);
    }
    // id still holds the identifier of the lookup that broke out of the block, so getResourceName
    // names exactly the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
