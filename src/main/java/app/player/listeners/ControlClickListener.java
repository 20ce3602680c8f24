/*
 * Dispatches clicks on the fullscreen player's controls to the owning fragment, choosing the
 * behavior by the action code fixed at construction. Code 0 fades the controls overlay in or out,
 * 1 toggles playback, 2 and 3 seek backward or forward by 10000, and 4 or any other value opens
 * the buy dialog.
 */
package app.player.listeners;

import android.view.View;

import com.elvevo.classes.ui.fullscreenPlayer.FullscreenPlayerFragment;

import viewbinding.FragmentPlayerFullscreenBinding;

import java.util.Objects;

import app.player.PlayerControls;

import app.player.view.ViewAnimations;

// Handles the fullscreen player's control clicks; the action index selects the control.
public final class ControlClickListener implements View.OnClickListener {

    public final FullscreenPlayerFragment fragment;
    public final int action;

    public ControlClickListener(FullscreenPlayerFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                FragmentPlayerFullscreenBinding binding = fragment.binding;
                // Throws NullPointerException if a click arrives after the fragment's binding has
                // been cleared.
                Objects.requireNonNull(binding);
                View controls = binding.controls.root;
                // Current visibility decides the direction, so repeated taps alternate between
                // fade out and fade in.
                if (controls.getVisibility() == View.VISIBLE) {
                    ViewAnimations.INSTANCE.fadeOut(controls);
                } else {
                    ViewAnimations.INSTANCE.fadeIn(controls);
                }
                break;
            }
            case 1: {
                PlayerControls playerControls = fragment.getPlayerController();
                // While getPlayerController returns null, player clicks do nothing.
                if (playerControls != null) {
                    playerControls.toggle();
                }
                break;
            }
            case 2: {
                PlayerControls playerControls = fragment.getPlayerController();
                if (playerControls != null) {
                    // Both seek buttons use the same step of 10000, in opposite directions.
                    playerControls.seekBackward(10000L);
                }
                break;
            }
            case 3: {
                PlayerControls playerControls = fragment.getPlayerController();
                if (playerControls != null) {
                    playerControls.seekForward(10000L);
                }
                break;
            }
            case 4:
                fragment.navigateToBuyDialog();
                break;
            // Unknown codes fall back to the buy dialog, the same as 4.
            default:
                fragment.navigateToBuyDialog();
                break;
        }
    }
}
