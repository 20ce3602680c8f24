/*
 * View binding for the fullscreen player layout: a RelativeLayout root that holds a control
 * toggle, an included controls layout wrapped in its own ControlsBinding, and a YouTubePlayerView.
 * bind looks the views up in that order and throws on the first missing id. The controls field is
 * an alias of vPlayerControl, not a separate lookup.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ixsalio.android.guiaunamvg.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import databinding.ControlsBinding;

/**
 * Binding of fragment_player_fullscreen (the controls are also controls).
 */
public final class FragmentPlayerFullscreenBinding {

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final View bttPlayerControlToggle;

  @NonNull
  public final ControlsBinding vPlayerControl;

  @NonNull
  public final YouTubePlayerView vYouTubePlayer;

  @NonNull
  public final ControlsBinding controls;

  public FragmentPlayerFullscreenBinding(@NonNull RelativeLayout root,
      @NonNull View bttPlayerControlToggle, @NonNull ControlsBinding vPlayerControl,
      @NonNull YouTubePlayerView vYouTubePlayer) {
    this.root = root;
    this.bttPlayerControlToggle = bttPlayerControlToggle;
    this.vPlayerControl = vPlayerControl;
    this.vYouTubePlayer = vYouTubePlayer;
    // controls receives the same ControlsBinding as vPlayerControl, so both fields name one
    // object.
    this.controls = vPlayerControl;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and addView handles attaching, so bind gets the
    // same root.
    View root = inflater.inflate(R.layout.fragment_player_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerFullscreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bttPlayerControlToggle;
      View bttPlayerControlToggle = ViewBindings.findChildViewById(rootView, id);
      if (bttPlayerControlToggle == null) {
        break missingId;
      }

      id = R.id.vPlayerControl;
      // The included layout is first found as a plain View, and its null check runs before it is
      // wrapped.
      View vPlayerControlView = ViewBindings.findChildViewById(rootView, id);
      if (vPlayerControlView == null) {
        break missingId;
      }
      // Builds the controls' binding from the root view of the included layout.
      ControlsBinding vPlayerControl = ControlsBinding.bind(vPlayerControlView);

      id = R.id.vYouTubePlayer;
      YouTubePlayerView vYouTubePlayer = ViewBindings.findChildViewById(rootView, id);
      if (vYouTubePlayer == null) {
        break missingId;
      }

      // Reached only when all three views were found; a root other than a RelativeLayout fails the
      // cast.
      return new FragmentPlayerFullscreenBinding((RelativeLayout) rootView, bttPlayerControlToggle,
          vPlayerControl, vYouTubePlayer);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
