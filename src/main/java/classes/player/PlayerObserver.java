package classes.player;

import android.view.View;

import androidx.lifecycle.Observer;

import app.auth.ExtensionUtils;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixsalio.android.guiaunamvg.R;
import com.elvevo.classes.ui.player.PlayerFragment;
import com.elvevo.classes.ui.player.PlayerViewModel;

import databinding.PlayerBinding;

import util.DateUtils;

import java.util.Date;
import java.util.Objects;

import kotlin.text.Regex;

import kotlin.jvm.internal.Intrinsics;

import player.PlaybackState;
import app.player.PlayerControls;

/**
 * One observer class for three streams. Action 0 takes ClassState, action 1 AccessState, and any
 * other value a Long position.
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
    public final void onChanged(Object p0) {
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
                        com.google.firebase.Timestamp date = ((ClassState.Scheduled) state).event.getDate();
                        Intrinsics.checkNotNull(date);
                        Date startDate = date.toDate();
                        PlayerBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        // The format arguments are day, month, hour, minute, then am or pm from
                        // isAm, and their order must match the string resource.
                        binding.ttPlayerMessage.setText(fragment.getString(R.string.class_will_start_in, DateUtils.INSTANCE.formatDay(startDate), DateUtils.INSTANCE.formatMonth(startDate),
                                DateUtils.INSTANCE.hour12(startDate), DateUtils.INSTANCE.paddedMinute(startDate), DateUtils.INSTANCE.isAm(startDate) ? "am" : "pm"));
                        PlayerBinding binding1 = fragment.binding;
                        Intrinsics.checkNotNull(binding1);
                        View message = binding1.ttPlayerMessage;
                        Intrinsics.checkNotNullExpressionValue(message, "binding.ttPlayerMessage");
                        Regex shared = ExtensionUtils.DIACRITICS_REGEX;
                        // Scheduled and StartingSoon both show the message over the background and
                        // differ only in the text.
                        message.setVisibility(0);
                        PlayerBinding binding2 = fragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        View background = (View) binding2.vPlayerBackground;
                        Intrinsics.checkNotNullExpressionValue(background, "binding.vPlayerBackground");
                        background.setVisibility(0);
                        PlayerBinding binding3 = fragment.binding;
                        Intrinsics.checkNotNull(binding3);
                        ((CircularProgressIndicator) binding3.progressIndicator).hide();
                    } else if (state instanceof ClassState.StartingSoon) {
                        PlayerBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.ttPlayerMessage.setText(fragment.getString(R.string.class_will_start_soon));
                        PlayerBinding binding1 = fragment.binding;
                        Intrinsics.checkNotNull(binding1);
                        View message = binding1.ttPlayerMessage;
                        Intrinsics.checkNotNullExpressionValue(message, "binding.ttPlayerMessage");
                        Regex shared = ExtensionUtils.DIACRITICS_REGEX;
                        message.setVisibility(0);
                        PlayerBinding binding2 = fragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        View background = (View) binding2.vPlayerBackground;
                        Intrinsics.checkNotNullExpressionValue(background, "binding.vPlayerBackground");
                        background.setVisibility(0);
                        PlayerBinding binding3 = fragment.binding;
                        Intrinsics.checkNotNull(binding3);
                        ((CircularProgressIndicator) binding3.progressIndicator).hide();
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
                            Intrinsics.checkNotNull(binding);
                            View controls = ((PlayerBinding) binding.vPlayerControl).getRoot();
                            Intrinsics.checkNotNullExpressionValue(controls, "binding.vPlayerControl.root");
                            Regex shared = ExtensionUtils.DIACRITICS_REGEX;
                            // Shows the controls, then hides the background, message and buy
                            // button before playback starts.
                            controls.setVisibility(0);
                            PlayerBinding binding1 = fragment.binding;
                            Intrinsics.checkNotNull(binding1);
                            View background = (View) binding1.vPlayerBackground;
                            Intrinsics.checkNotNullExpressionValue(background, "binding.vPlayerBackground");
                            background.setVisibility(8);
                            PlayerBinding binding2 = fragment.binding;
                            Intrinsics.checkNotNull(binding2);
                            View message = binding2.ttPlayerMessage;
                            Intrinsics.checkNotNullExpressionValue(message, "binding.ttPlayerMessage");
                            message.setVisibility(8);
                            PlayerBinding binding3 = fragment.binding;
                            Intrinsics.checkNotNull(binding3);
                            ((CircularProgressIndicator) binding3.progressIndicator).hide();
                            PlayerBinding binding4 = fragment.binding;
                            Intrinsics.checkNotNull(binding4);
                            View buyButton = binding4.bttBuy;
                            Intrinsics.checkNotNullExpressionValue(buyButton, "binding.bttBuy");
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
                        Intrinsics.checkNotNull(binding);
                        View buyButton = binding.bttBuy;
                        Intrinsics.checkNotNullExpressionValue(buyButton, "binding.bttBuy");
                        // Shows the buy button labelled with the price and leaves the other views
                        // as they are.
                        buyButton.setVisibility(0);
                        PlayerBinding binding1 = fragment.binding;
                        Intrinsics.checkNotNull(binding1);
                        binding1.bttBuy.setText(fragment.getString(R.string.template_buy_message, price));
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
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    PlayerViewModel model = fragment.getViewModel();
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    model.lastTick = it;
                    return;
                }
        }
    }

}
