/*
 * One click listener class serves all of the player fragment's buttons, and the action code fixed
 * at construction picks the behaviour. Code 0 opens the buy dialog, 1 toggles the control overlay,
 * 2 toggles playback, 3 and 4 seek back and forward, 5 navigates up, and any other code opens the
 * fullscreen player. Player actions go through fragment.getPlayerController() and do nothing when
 * it returns null. The fullscreen case reads the video id, title and last position from the
 * fragment's view model, where PlayerObserver keeps lastTick current.
 */
package classes.player;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.ixsalio.android.guiaunamvg.R;
import com.elvevo.classes.ui.player.PlayerFragment;

import databinding.PlayerBinding;

import kotlin.jvm.internal.Intrinsics;

import app.player.PlayerControls;

import app.player.view.ViewAnimations;

public final class PlayerClickListener implements View.OnClickListener {

    // Selects which of the player's buttons this listener serves.
    public final int action;
    public final PlayerFragment fragment;

    public PlayerClickListener(PlayerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    PlayerFragment fragment = this.fragment;
                    fragment.navigateToBuyDialog();
                    return;
                }
            case 1:
                {
                    PlayerFragment fragment = this.fragment;
                    PlayerBinding binding = fragment.binding;
                    // Throws if the fragment's binding is null; of all the cases, only this one
                    // touches the binding.
                    Intrinsics.checkNotNull(binding);
                    View controls = binding.vPlayerControl.getRoot();
                    // Visible controls are hidden and the spinner turns strong
                    // blue, while hidden controls are shown and the spinner turns white.
                    if (controls.getVisibility() == View.VISIBLE) {
                        fragment.setProgressColor(R.color.strong_blue);
                        ViewAnimations.INSTANCE.fadeOut(controls);
                    } else {
                        fragment.setProgressColor(R.color.white);
                        ViewAnimations.INSTANCE.fadeIn(controls);
                    }
                    return;
                }
            case 2:
                {
                    PlayerFragment fragment = this.fragment;
                    PlayerControls player = fragment.getPlayerController();
                    if (player != null) {
                        // With no controller the click is dropped silently, and cases 3 and 4 do
                        // the same.
                        player.toggle();
                    }
                    return;
                }
            case 3:
                {
                    PlayerFragment fragment = this.fragment;
                    PlayerControls player = fragment.getPlayerController();
                    if (player != null) {
                        // Rewind by a fixed step of 10000, and case 4 forwards by the same step.
                        player.seekBackward(10000L);
                    }
                    return;
                }
            case 4:
                {
                    PlayerFragment fragment = this.fragment;
                    PlayerControls player = fragment.getPlayerController();
                    if (player != null) {
                        player.seekForward(10000L);
                    }
                    return;
                }
            case 5:
                {
                    PlayerFragment fragment = this.fragment;
                    // findNavController looks up the NavController of the fragment's navigation
                    // host and throws IllegalStateException if there is none.
                    NavController controller = NavHostFragment.findNavController(fragment);
                    controller.navigateUp();
                    return;
                }
            default:
                {
                    PlayerFragment fragment = this.fragment;
                    NavController controller = NavHostFragment.findNavController(fragment);
                    String title = fragment.getViewModel().title;
                    String videoId = fragment.getViewModel().videoId;
                    // lastTick holds the latest position stored by PlayerObserver's default case,
                    // so the fullscreen screen gets the most recently reported position.
                    long position = fragment.getViewModel().lastTick;
                    Bundle bundle = new Bundle();
                    bundle.putString("videoId", videoId);
                    bundle.putLong("position", position);
                    bundle.putString("title", title);
                    // Sends the three values in a Bundle with no NavOptions. A code such as 6 or
                    // -1 also ends up here, because default catches every unlisted action.
                    controller.navigate(R.id.action_newPlayerFragment_to_fullscreenPlayerFragment, bundle, null);
                    return;
                }
        }
    }

}
