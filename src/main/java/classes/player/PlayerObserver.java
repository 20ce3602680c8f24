/*
 * Applies observed values to a PlayerFragment, and the action code chooses which stream an
 * instance handles. A playback state either starts media, shows loading, or shows a
 * scheduled-start or starting-soon message over the background. An overlay state shows the
 * controls and resumes play, calls showTimeLimitEnded, or labels the buy button with the free time
 * left. A position update is only stored in the view model's lastTick, which PlayerClickListener
 * reads when opening the fullscreen player. Branches that change views go through fragment.binding
 * and throw if it is null.
 */
package classes.player;

import android.view.View;

import androidx.lifecycle.Observer;

import com.ixsalio.android.guiaunamvg.R;
import com.elvevo.classes.ui.player.PlayerFragment;
import com.elvevo.classes.ui.player.PlayerViewModel;

import databinding.PlayerBinding;

import util.DateUtils;

import java.util.Date;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.player.PlayerControls;

/**
 * One observer class for three streams. Action 0 takes PlayerState, action 1 PlayerOverlayState,
 * and any other value a Long position.
 */
public final class PlayerObserver implements Observer {

    // Selects which of the fragment's observed values this observer handles.
    public final int action;
    public final PlayerFragment fragment;

    public PlayerObserver(PlayerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (action) {
            case 0:
                {
                    PlayerFragment fragment = this.fragment;
                    // A value of another type throws ClassCastException. A null value matches no
                    // branch below and is ignored, and so is any state subclass not listed.
                    PlayerState state = (PlayerState) value;
                    // Throws NullPointerException at once if the observer was built with a null
                    // fragment.
                    Objects.requireNonNull(fragment);
                    if (state instanceof PlayerState.NoMediaState) {
                        fragment.showLoading();
                    } else if (state instanceof PlayerState.Live) {
                        // Live and Replay both start playback from their own media.
                        fragment.bindMedia(((PlayerState.Live) state).getMedia());
                    } else if (state instanceof PlayerState.Replay) {
                        fragment.bindMedia(((PlayerState.Replay) state).getMedia());
                    } else if (state instanceof PlayerState.WillStartIn) {
                        // The scheduled start comes from the media's Firebase Timestamp, and a
                        // media without a date throws at the null check.
                        com.google.firebase.Timestamp date = ((PlayerState.WillStartIn) state).getMedia().getDate();
                        Intrinsics.checkNotNull(date);
                        // Converted to java.util.Date because the DateUtils formatters here take
                        // Date values.
                        Date startDate = date.toDate();
                        PlayerBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        // The format arguments are day, month, hour, minute, then am or pm from
                        // isAm, and their order must match the string resource.
                        binding.ttPlayerMessage.setText(fragment.getString(R.string.class_will_start_in, DateUtils.INSTANCE.formatDay(startDate), DateUtils.INSTANCE.formatMonth(startDate),
                                DateUtils.INSTANCE.hour12(startDate), DateUtils.INSTANCE.paddedMinute(startDate), DateUtils.INSTANCE.isAm(startDate) ? "am" : "pm"));
                        PlayerBinding messageBinding = fragment.binding;
                        Intrinsics.checkNotNull(messageBinding);
                        View message = messageBinding.ttPlayerMessage;
                        Intrinsics.checkNotNullExpressionValue(message, "binding.ttPlayerMessage");
                        // WillStartIn and EndedState (its time has come, its video not yet) both
                        // show the message over the background and differ only in the text.
                        message.setVisibility(View.VISIBLE);
                        PlayerBinding backgroundBinding = fragment.binding;
                        Intrinsics.checkNotNull(backgroundBinding);
                        View background = backgroundBinding.vPlayerBackground;
                        Intrinsics.checkNotNullExpressionValue(background, "binding.vPlayerBackground");
                        background.setVisibility(View.VISIBLE);
                        PlayerBinding indicatorBinding = fragment.binding;
                        Intrinsics.checkNotNull(indicatorBinding);
                        // Hides the progress indicator so that only the message and the background
                        // remain.
                        indicatorBinding.progressIndicator.hide();
                    } else if (state instanceof PlayerState.EndedState) {
                        PlayerBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        // Uses a fixed string with no format arguments, so unlike WillStartIn this
                        // branch reads nothing from the state.
                        binding.ttPlayerMessage.setText(fragment.getString(R.string.class_will_start_soon));
                        PlayerBinding messageBinding = fragment.binding;
                        Intrinsics.checkNotNull(messageBinding);
                        View message = messageBinding.ttPlayerMessage;
                        Intrinsics.checkNotNullExpressionValue(message, "binding.ttPlayerMessage");
                        message.setVisibility(View.VISIBLE);
                        PlayerBinding backgroundBinding = fragment.binding;
                        Intrinsics.checkNotNull(backgroundBinding);
                        View background = backgroundBinding.vPlayerBackground;
                        Intrinsics.checkNotNullExpressionValue(background, "binding.vPlayerBackground");
                        background.setVisibility(View.VISIBLE);
                        PlayerBinding indicatorBinding = fragment.binding;
                        Intrinsics.checkNotNull(indicatorBinding);
                        indicatorBinding.progressIndicator.hide();
                    }
                    return;
                }
            case 1:
                {
                    PlayerFragment fragment = this.fragment;
                    // Same casting rule as case 0: a wrong type throws, and a null or unlisted
                    // state does nothing.
                    PlayerOverlayState state = (PlayerOverlayState) value;
                    Objects.requireNonNull(fragment);
                    if (state instanceof PlayerOverlayState.ControlsHiddenState) {
                        PlayerControls player = fragment.getPlayerController();
                        // While the player is buffering, ControlsHiddenState changes nothing. A
                        // missing player yields null, counts as not buffering, and still updates
                        // the views.
                        if ((player == null ? null : player.getState()) != app.player.PlayerState.BUFFER) {
                            PlayerBinding binding = fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            // Shows the controls and clears the background, message, spinner and
                            // buy button, which undoes what the WillStartIn, EndedState and
                            // UpdateAvailableTime branches show.
                            View controls = binding.vPlayerControl.getRoot();
                            Intrinsics.checkNotNullExpressionValue(controls, "binding.vPlayerControl.root");
                            controls.setVisibility(View.VISIBLE);
                            PlayerBinding backgroundBinding = fragment.binding;
                            Intrinsics.checkNotNull(backgroundBinding);
                            View background = backgroundBinding.vPlayerBackground;
                            Intrinsics.checkNotNullExpressionValue(background, "binding.vPlayerBackground");
                            background.setVisibility(View.GONE);
                            PlayerBinding messageBinding = fragment.binding;
                            Intrinsics.checkNotNull(messageBinding);
                            View message = messageBinding.ttPlayerMessage;
                            Intrinsics.checkNotNullExpressionValue(message, "binding.ttPlayerMessage");
                            message.setVisibility(View.GONE);
                            PlayerBinding indicatorBinding = fragment.binding;
                            Intrinsics.checkNotNull(indicatorBinding);
                            indicatorBinding.progressIndicator.hide();
                            PlayerBinding buyButtonBinding = fragment.binding;
                            Intrinsics.checkNotNull(buyButtonBinding);
                            View buyButton = buyButtonBinding.bttBuy;
                            Intrinsics.checkNotNullExpressionValue(buyButton, "binding.bttBuy");
                            buyButton.setVisibility(View.GONE);
                            // The controller is fetched again rather than reusing player. play()
                            // runs only after the views are updated and is skipped when there is
                            // no controller.
                            PlayerControls controller = fragment.getPlayerController();
                            if (controller != null) {
                                controller.play();
                            }
                        }
                    } else if (state instanceof PlayerOverlayState.ControlsVisibleState) {
                        // Delegates entirely to the fragment and changes no views here.
                        fragment.showTimeLimitEnded();
                    } else if (state instanceof PlayerOverlayState.UpdateAvailableTime) {
                        // availableTime is passed unchanged as the single format argument of
                        // template_buy_message.
                        String availableTime = ((PlayerOverlayState.UpdateAvailableTime) state).getAvailableTime();
                        PlayerBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        View buyButton = binding.bttBuy;
                        Intrinsics.checkNotNullExpressionValue(buyButton, "binding.bttBuy");
                        // Shows the buy button labelled with the free time left and leaves the
                        // other views as they are.
                        buyButton.setVisibility(View.VISIBLE);
                        PlayerBinding labelBinding = fragment.binding;
                        Intrinsics.checkNotNull(labelBinding);
                        labelBinding.bttBuy.setText(fragment.getString(R.string.template_buy_message, availableTime));
                    }
                    return;
                }
            default:
                {
                    PlayerFragment fragment = this.fragment;
                    // A non-Long value throws ClassCastException, and a null position throws at
                    // the check below before it is unboxed.
                    Long position = (Long) value;
                    PlayerViewModel model = fragment.getViewModel();
                    Intrinsics.checkNotNullExpressionValue(position, "position");
                    // Overwrites the previous value. No view is updated from position changes
                    // here.
                    model.lastTick = position;
                    return;
                }
        }
    }

}
