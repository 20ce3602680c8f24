package classes.player;

import android.view.View;

import androidx.lifecycle.r_2;

import app.auth.ExtensionUtils;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixsalio.android.guiaunamvg.R;
import com.elvevo.classes.ui.player.PlayerFragment;
import com.elvevo.classes.ui.player.PlayerViewModel;

import databinding.PlayerBinding;

import date.DateUtils;

import java.util.Date;
import java.util.Objects;

import mj.w_2;

import player.PlaybackState;
import app.player.PlayerControls;

/**
 * One observer class for three streams. Action 0 takes ClassState, action 1 AccessState, and any
 * other value a Long position.
 */
public final class PlayerObserver implements r_2 {

    // Selects which of the fragment's observed values this observer handles.
    public final int action;
    public final PlayerFragment fragment;

    public PlayerObserver(PlayerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void b(Object p0) {
        switch (action) {
            case 0:
                {
                    PlayerFragment fragment = this.fragment;
                    // A null state matches no branch and leaves the views unchanged.
                    ClassState state = (ClassState) p0;
                    int marker = PlayerFragment.companionFlag;
                    Objects.requireNonNull(fragment);
                    if (state instanceof ClassState.Loading) {
                        fragment.showLoading();
                    } else if (state instanceof ClassState.Live) {
                        // Live and Recorded both start playback from their own source.
                        fragment.playVideo(((ClassState.Live) state).source);
                    } else if (state instanceof ClassState.Recorded) {
                        fragment.playVideo(((ClassState.Recorded) state).source);
                    } else if (state instanceof ClassState.Scheduled) {
                        h8.e_2 date = ((ClassState.Scheduled) state).event.getDate();
                        w_2.d(date);
                        Date startDate = date.i();
                        PlayerBinding binding = fragment.binding;
                        w_2.d(binding);
                        // The format arguments are day, month, hour, minute, then am or pm from
                        // isMorning, and their order must match the string resource.
                        binding.ttPlayerMessage.setText(fragment.F(R.string.class_will_start_in, DateUtils.formatDay(startDate), DateUtils.formatMonth(startDate),
                                DateUtils.formatHour(startDate), DateUtils.formatMinute(startDate), DateUtils.isMorning(startDate) ? "am" : "pm"));
                        PlayerBinding binding1 = fragment.binding;
                        w_2.d(binding1);
                        View message = binding1.ttPlayerMessage;
                        w_2.e(message, "binding.ttPlayerMessage");
                        si.c_2 shared = ExtensionUtils.sharedValue;
                        // Scheduled and StartingSoon both show the message over the background and
                        // differ only in the text.
                        message.setVisibility(0);
                        PlayerBinding binding2 = fragment.binding;
                        w_2.d(binding2);
                        View background = (View) binding2.vPlayerBackground;
                        w_2.e(background, "binding.vPlayerBackground");
                        background.setVisibility(0);
                        PlayerBinding binding3 = fragment.binding;
                        w_2.d(binding3);
                        ((CircularProgressIndicator) binding3.progressIndicator).c();
                    } else if (state instanceof ClassState.StartingSoon) {
                        PlayerBinding binding = fragment.binding;
                        w_2.d(binding);
                        binding.ttPlayerMessage.setText(fragment.E(R.string.class_will_start_soon));
                        PlayerBinding binding1 = fragment.binding;
                        w_2.d(binding1);
                        View message = binding1.ttPlayerMessage;
                        w_2.e(message, "binding.ttPlayerMessage");
                        si.c_2 shared = ExtensionUtils.sharedValue;
                        message.setVisibility(0);
                        PlayerBinding binding2 = fragment.binding;
                        w_2.d(binding2);
                        View background = (View) binding2.vPlayerBackground;
                        w_2.e(background, "binding.vPlayerBackground");
                        background.setVisibility(0);
                        PlayerBinding binding3 = fragment.binding;
                        w_2.d(binding3);
                        ((CircularProgressIndicator) binding3.progressIndicator).c();
                    }
                    return;
                }
            case 1:
                {
                    PlayerFragment fragment = this.fragment;
                    AccessState state = (AccessState) p0;
                    int marker = PlayerFragment.companionFlag;
                    Objects.requireNonNull(fragment);
                    if (state instanceof AccessState.Granted) {
                        PlayerControls player = fragment.player;
                        // While the player is buffering, Granted changes nothing. A missing player
                        // yields null, counts as not buffering, and still updates the views.
                        if ((player == null ? null : player.getState()) != PlaybackState.BUFFER) {
                            PlayerBinding binding = fragment.binding;
                            w_2.d(binding);
                            View controls = ((PlayerBinding) binding.vPlayerControl).getRoot();
                            w_2.e(controls, "binding.vPlayerControl.root");
                            si.c_2 shared = ExtensionUtils.sharedValue;
                            // Shows the controls, then hides the background, message and buy
                            // button before playback starts.
                            controls.setVisibility(0);
                            PlayerBinding binding1 = fragment.binding;
                            w_2.d(binding1);
                            View background = (View) binding1.vPlayerBackground;
                            w_2.e(background, "binding.vPlayerBackground");
                            background.setVisibility(8);
                            PlayerBinding binding2 = fragment.binding;
                            w_2.d(binding2);
                            View message = binding2.ttPlayerMessage;
                            w_2.e(message, "binding.ttPlayerMessage");
                            message.setVisibility(8);
                            PlayerBinding binding3 = fragment.binding;
                            w_2.d(binding3);
                            ((CircularProgressIndicator) binding3.progressIndicator).c();
                            PlayerBinding binding4 = fragment.binding;
                            w_2.d(binding4);
                            View buyButton = binding4.bttBuy;
                            w_2.e(buyButton, "binding.bttBuy");
                            buyButton.setVisibility(8);
                            PlayerControls player1 = fragment.player;
                            // The views update even without a player, but play() only runs when
                            // one exists.
                            if (player1 != null) {
                                player1.play();
                            }
                        }
                    } else if (state instanceof AccessState.Denied) {
                        fragment.showAccessDenied();
                    } else if (state instanceof AccessState.PurchaseRequired) {
                        String price = ((AccessState.PurchaseRequired) state).price;
                        PlayerBinding binding = fragment.binding;
                        w_2.d(binding);
                        View buyButton = binding.bttBuy;
                        w_2.e(buyButton, "binding.bttBuy");
                        // Shows the buy button labelled with the price and leaves the other views
                        // as they are.
                        buyButton.setVisibility(0);
                        PlayerBinding binding1 = fragment.binding;
                        w_2.d(binding1);
                        binding1.bttBuy.setText(fragment.F(R.string.template_buy_message, price));
                    }
                    return;
                }
            default:
                {
                    PlayerFragment fragment = this.fragment;
                    // Each reported position is stored as lastTick, which the fullscreen
                    // navigation passes on as "position".
                    Long it = (Long) p0;
                    int marker = PlayerFragment.companionFlag;
                    w_2.f(fragment, "this$0");
                    PlayerViewModel model = fragment.getViewModel();
                    w_2.e(it, "it");
                    model.lastTick = it;
                    return;
                }
        }
    }

}
