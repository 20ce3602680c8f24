/*
 * Forwards user-driven slider moves to the player controller of either the fullscreen or the
 * inline player fragment. The constructor that is used records which fragment type is held, and
 * onValueChange casts back to that type. Changes with fromUser false are ignored, so setting the
 * slider from code does not cause a seek.
 */
package app.player.listeners;

import com.elvevo.classes.ui.fullscreenPlayer.FullscreenPlayerFragment;
import com.elvevo.classes.ui.player.PlayerFragment;

import app.player.PlayerControls;

import com.google.android.material.slider.Slider;

public final class SliderChangeListener implements Slider.OnChangeListener {

    /**
     * 0 for FullscreenPlayerFragment and 1 for PlayerFragment; fixed by the constructor so that it
     * matches the runtime type of fragment.
     */
    public final int kind;
    public final Object fragment;

    public SliderChangeListener(FullscreenPlayerFragment fragment) {
        this.kind = 0;
        this.fragment = fragment;
    }

    public SliderChangeListener(PlayerFragment fragment) {
        this.kind = 1;
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        switch (kind) {
            case 0: {
                FullscreenPlayerFragment fullscreenFragment = (FullscreenPlayerFragment) fragment;
                if (fromUser) {
                    PlayerControls playerControls = fullscreenFragment.getPlayerController();
                    if (playerControls != null) {
                        // The raw slider value is passed straight through as the fraction.
                        playerControls.seekToFraction(value);
                    }
                }
                break;
            }
            // Any kind other than 0 takes this branch; only the PlayerFragment constructor sets
            // such a kind.
            default: {
                PlayerFragment playerFragment = (PlayerFragment) fragment;
                if (fromUser) {
                    PlayerControls playerControls = playerFragment.getPlayerController();
                    if (playerControls != null) {
                        playerControls.seekToFraction(value);
                    }
                }
                break;
            }
        }
    }
}
