package app.results;

import a2.g_2;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.v_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixsalio.android.guiaunamvg.R;
import com.elvevo.core.data.model.SingleEvent;
import com.elvevo.exam.ui.results.ResultsFragment;
import com.elvevo.notes.ui.note.NoteDialog;
import com.elvevo.notes.ui.notes.NotesFragment;
import com.elvevo.notes.ui.notesDialog.NotesDialog;
import com.elvevo.onboarding.ui.NameFragment;
import com.elvevo.pay.ui.card.CardFragment;
import com.elvevo.pay.ui.confirmation.ConfirmationFragment;
import com.elvevo.pay.ui.oxxoPay.OXXOPayFragment;
import com.elvevo.pay.ui.oxxoPay.OXXOPayViewModel;
import com.elvevo.pay.ui.paymentMethod.PaymentMethodViewModel;
import com.elvevo.pay.ui.product.ProductFragment;
import com.elvevo.pay.ui.product.ProductViewModel;

import f.j_2;

import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import mj.w_2;

import ti.k0_2;

import app.note.screen.NoteDialogViewState;
import app.card.CardViewState;
import app.confirmation.ConfirmationViewData;
import app.confirmation.ConfirmationViewState;
import app.auth.ExtensionUtils;
import app.onboarding.hilt.NameAuthStateObserver;
import payment.ui.RegisterPurchaseCoroutine;
import answer.ResultsBinding;
import cardscreen.CardBinding;
import payscreens.ConfirmationBinding;
import payscreens.ProductBinding;
import oxxoscreen.ClassItemBinding;

/**
 * One observer serves several screens. The constructor overload picks `kind`, and `onChanged`
 * casts `owner` and `value` to the types of the branch that `kind` selects. The value a screen
 * posts must match its branch, or the cast throws.
 */
public final class ScreenObserver implements Observer {
  public final int kind;
  public final Object owner;

  /**
   * Purchase callback used with the PaymentMethodViewModel owner. Only when `billingResult.a` is 0
   * does it set loading to true and launch RegisterPurchaseCoroutine with `purchases`. Any other
   * value leaves the loading state untouched.
   */
  public void onPurchasesResult(g_2 billingResult, List purchases) {
    PaymentMethodViewModel viewModel = (PaymentMethodViewModel) this.owner;
    w_2.f(viewModel, "this$0");
    w_2.f(billingResult, "billingResult");
    if (billingResult.a == 0) {
      viewModel.loading.j(Boolean.TRUE);
      uf.a_2.k(j_2.k(viewModel), k0_2.c, null, new RegisterPurchaseCoroutine(purchases, viewModel, null), 2, null);
    }
  }

  @Override
  public void onChanged(Object value) {
    // Shared by the default branch as the visibility for a shown clock.
    int visible = 0;
    switch (kind) {
      case 0: {
        ResultsFragment fragment = (ResultsFragment) this.owner;
        ResultsViewData data = (ResultsViewData) value;
        ResultsBinding binding = fragment.binding;
        w_2.d(binding);
        ((TextView) binding.vScore)
            .setText(fragment.getString(R.string.template_score, Integer.valueOf(data.correct), Integer.valueOf(data.total)));
        // Ordinals 0 to 2 play the failed sound and ordinals 3 and 4 play the passed sound, each
        // with its own drawable and feedback text. Any ordinal above 4 sets no sound and no
        // feedback, but the score bar below is still updated.
        int ordinal = data.result.ordinal();
        if (ordinal != 0) {
          if (ordinal != 1) {
            if (ordinal != 2) {
              if (ordinal != 3) {
                if (ordinal == 4) {
                  fragment.playResultSound(R.raw.finish_passed_exam, true);
                  fragment.showFeedback(R.drawable.birry_super_confident, R.string.exam_feedback_perfect);
                }
              } else {
                fragment.playResultSound(R.raw.finish_passed_exam, true);
                fragment.showFeedback(R.drawable.birry_in_love, R.string.exam_feedback_very_good);
              }
            } else {
              fragment.playResultSound(R.raw.finish_failed_exam, false);
              fragment.showFeedback(R.drawable.baby_birry, R.string.exam_feedback_good);
            }
          } else {
            fragment.playResultSound(R.raw.finish_failed_exam, false);
            fragment.showFeedback(R.drawable.birry_upside_down, R.string.exam_feedback_regular);
          }
        } else {
          fragment.playResultSound(R.raw.finish_failed_exam, false);
          fragment.showFeedback(R.drawable.birry_confused, R.string.exam_feedback_bad);
        }
        ResultsBinding badgeBinding = fragment.binding;
        w_2.d(badgeBinding);
        FrameLayout badge = (CardView) badgeBinding.vScoreBadge;
        // The badge marks the passing threshold at 80% of the score bar
        RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(v6.a_2.t(8), v6.a_2.t(8));
        // The margin is 80% of the bar width, minus the `t(8)` that is also the badge's size. For
        // a 900 px bar with `t(8)` at 24 px, the margin is 720 - 24 = 696 px. Keep this bar
        // formula in step with the two copies below, or the badge, the indicator and the title
        // drift apart.
        badgeParams.setMargins(ag.a_2.o(((int) (float) Resources.getSystem().getDisplayMetrics().widthPixels
            - v6.a_2.t(48)) * 0.8F) - v6.a_2.t(8), 0, 0, 0);
        badge.setLayoutParams(badgeParams);
        int correct = data.correct;
        int total = data.total;
        // Same bar width as the badge margin: screen width minus `t(48)`.
        int barWidth = (int) (float) Resources.getSystem().getDisplayMetrics().widthPixels - v6.a_2.t(48);
        // Float division, so a `total` of 0 does not throw. It gives NaN when `correct` is 0, or
        // Infinity otherwise. A NaN ratio fails the `>= 0.8F` test and the bar turns red.
        float ratio = (float) correct / total;
        float filledWidth = barWidth * ratio;
        ResultsBinding indicatorBinding = fragment.binding;
        w_2.d(indicatorBinding);
        CardView indicator = (CardView) indicatorBinding.vScoreIndicator;
        Context context = fragment.l0();
        // 0.8 is the passing threshold and is inclusive. 16 of 20 gives 0.8 and cyan, while 15 of
        // 20 gives 0.75 and red.
        int colorRes = ratio >= 0.8F ? R.color.cyan : R.color.red;
        si.c_2 regex = ExtensionUtils.DIACRITICS_REGEX;
        indicator.setCardBackgroundColor(c0.a_2.b(context, colorRes));
        ResultsBinding sizeBinding = fragment.binding;
        w_2.d(sizeBinding);
        ((CardView) sizeBinding.vScoreIndicator).setLayoutParams(new RelativeLayout.LayoutParams(ag.a_2.o(filledWidth), -1));
        int titleCorrect = data.correct;
        int titleTotal = data.total;
        int titleWidth = v6.a_2.t(80);
        int titleBarWidth = (int) (float) Resources.getSystem().getDisplayMetrics().widthPixels - v6.a_2.t(48);
        float titleRatio = (float) titleCorrect / titleTotal;
        float titleFilledWidth = titleBarWidth * titleRatio;
        float titleWidthF = titleWidth;
        // A bar shorter than the title gets the title after its end instead of before it
        boolean titleAfterBar = titleFilledWidth < titleWidthF;
        // With a 600 px filled width and a 240 px title, the title starts at 360 so it ends where
        // the bar ends. With a 150 px filled width it starts at 150, just past the bar.
        float titleStart = !titleAfterBar ? titleFilledWidth - titleWidthF : titleFilledWidth;
        ResultsBinding titleBinding = fragment.binding;
        w_2.d(titleBinding);
        ((TextView) titleBinding.vScoreTitle)
            .setText(fragment.E(titleRatio == 1.0F ? R.string.perfect_exam
                : titleRatio >= 0.8F ? R.string.passed_exam : R.string.failed_exam));
        // The colour follows the same thresholds as the title text: an exact 1.0 ratio, at least
        // 0.8, or below. The topleft or topright variant follows `titleAfterBar`. Dividing equal
        // ints as floats gives exactly 1.0, so a full score always reaches the perfect branch.
        ResultsBinding backgroundBinding = fragment.binding;
        w_2.d(backgroundBinding);
        ((TextView) backgroundBinding.vScoreTitle)
            .setBackgroundResource(titleRatio == 1.0F
                ? titleAfterBar ? R.drawable.squircle_yellow_topleft : R.drawable.squircle_yellow_topright
                : titleRatio >= 0.8F
                ? titleAfterBar ? R.drawable.squircle_cyan_topleft : R.drawable.squircle_cyan_topright
                : titleAfterBar ? R.drawable.squircle_red_topleft : R.drawable.squircle_red_topright);
        ResultsBinding placementBinding = fragment.binding;
        w_2.d(placementBinding);
        TextView title = (TextView) placementBinding.vScoreTitle;
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(titleWidth, v6.a_2.t(28));
        titleParams.setMargins(ag.a_2.o(titleStart), 0, 0, 0);
        title.setLayoutParams(titleParams);
        // The passing score shown uses the same 80% as the badge and the colours. With 25
        // questions it shows 20 of 25.
        int questions = data.total;
        ResultsBinding passingBinding = fragment.binding;
        w_2.d(passingBinding);
        ((TextView) passingBinding.vPassingScore)
            .setText(fragment.getString(R.string.template_score, Integer.valueOf(ag.a_2.o(questions * 0.8F)),
                Integer.valueOf(questions)));
        return;
      }

      case 1: {
        NoteDialog dialog = (NoteDialog) this.owner;
        NoteDialogViewState state = (NoteDialogViewState) value;
        int defaultPosition = NoteDialog.DEFAULT_POSITION;
        Objects.requireNonNull(dialog);
        // Only the three listed states have an effect. Any other state leaves the dialog
        // unchanged.
        if (state instanceof NoteDialogViewState.Idle) {
          NavController controller = NavHostFragment.findNavController(dialog);
          w_2.c(controller, "NavHostFragment.findNavController(this)");
          controller.i();
        } else if (state instanceof NoteDialogViewState.Error) {
          ExtensionUtils.showToast(dialog, ((NoteDialogViewState.Error) state).message);
        } else if (state instanceof NoteDialogViewState.Loaded) {
          androidx.fragment.app.k0_2 binding = dialog.binding;
          w_2.d(binding);
          ((EditText) binding.t).setText(((NoteDialogViewState.Loaded) state).data.text);
        }
        return;
      }

      case 2: {
        NotesFragment fragment = (NotesFragment) this.owner;
        List notes = (List) value;
        int defaultPosition = NotesFragment.DEFAULT_POSITION;
        Objects.requireNonNull(fragment);
        // An empty list hides the recycler with GONE (8), and a non-empty list shows it (0).
        // Either way the list still goes to the adapter, so an empty list also clears the old
        // items.
        if (notes.isEmpty()) {
          androidx.fragment.app.k0_2 binding = fragment.binding;
          w_2.d(binding);
          View recycler = (RecyclerView) binding.s;
          w_2.e(recycler, "binding.vRecycler");
          recycler.setVisibility(8);
        } else {
          androidx.fragment.app.k0_2 binding = fragment.binding;
          w_2.d(binding);
          View recycler = (RecyclerView) binding.s;
          w_2.e(recycler, "binding.vRecycler");
          recycler.setVisibility(0);
        }
        // `notesAdapter` must be set before the first list arrives. Otherwise this branch ends by
        // throwing.
        v_2 notesAdapter = fragment.notesAdapter;
        if (notesAdapter == null) {
          w_2.q("notesAdapter");
          throw null;
        }
        notesAdapter.c.b(notes, null);
        return;
      }

      case 3: {
        NotesDialog dialog = (NotesDialog) this.owner;
        List notes = (List) value;
        int defaultPosition = NotesDialog.DEFAULT_POSITION;
        Objects.requireNonNull(dialog);
        // Unlike the notes screen, an empty list swaps the recycler for the empty view and never
        // reaches the adapter. The old items stay in the hidden recycler.
        if (notes.isEmpty()) {
          androidx.fragment.app.k0_2 binding = dialog.binding;
          w_2.d(binding);
          View recycler = (RecyclerView) binding.t;
          w_2.e(recycler, "binding.vRecycler");
          recycler.setVisibility(8);
          androidx.fragment.app.k0_2 emptyBinding = dialog.binding;
          w_2.d(emptyBinding);
          View empty = (TextView) emptyBinding.s;
          w_2.e(empty, "binding.vEmpty");
          empty.setVisibility(0);
        } else {
          androidx.fragment.app.k0_2 binding = dialog.binding;
          w_2.d(binding);
          View recycler = (RecyclerView) binding.t;
          w_2.e(recycler, "binding.vRecycler");
          recycler.setVisibility(0);
          androidx.fragment.app.k0_2 emptyBinding = dialog.binding;
          w_2.d(emptyBinding);
          View empty = (TextView) emptyBinding.s;
          w_2.e(empty, "binding.vEmpty");
          empty.setVisibility(8);
          // Same precondition as the notes screen: the adapter must exist before a non-empty list
          // is posted.
          v_2 notesAdapter = dialog.notesAdapter;
          if (notesAdapter == null) {
            w_2.q("notesAdapter");
            throw null;
          }
          notesAdapter.c.b(notes, null);
        }
        return;
      }

      case 4: {
        NameFragment fragment = (NameFragment) this.owner;
        SingleEvent event = (SingleEvent) value;
        int defaultIndex = NameFragment.DEFAULT_INDEX;
        Objects.requireNonNull(fragment);
        event.runOnce(new NameAuthStateObserver(fragment));
        return;
      }

      case 5: {
        CardFragment fragment = (CardFragment) this.owner;
        CardViewState state = (CardViewState) value;
        int defaultPosition = CardFragment.DEFAULT_POSITION;
        Objects.requireNonNull(fragment);
        // Loading shows the loader and its window and dims the pay button to half alpha. The Error
        // and Failure branches call `hideLoader`, and Success navigates away without calling it.
        if (state instanceof CardViewState.Loading) {
          CardBinding binding = fragment.binding;
          w_2.d(binding);
          View loader = (CircularProgressIndicator) binding.vLoader;
          w_2.e(loader, "binding.vLoader");
          loader.setVisibility(0);
          CardBinding windowBinding = fragment.binding;
          w_2.d(windowBinding);
          View loaderWindow = (View) windowBinding.vLoaderWindow;
          w_2.e(loaderWindow, "binding.vLoaderWindow");
          loaderWindow.setVisibility(0);
          CardBinding buttonBinding = fragment.binding;
          w_2.d(buttonBinding);
          ((MaterialButton) buttonBinding.btnPay).setAlpha(0.5F);
        } else if (state instanceof CardViewState.Error) {
          fragment.hideLoader();
          CardBinding binding = fragment.binding;
          w_2.d(binding);
          RelativeLayout root = binding.getRoot();
          w_2.e(root, "binding.root");
          ExtensionUtils.showSnackbar(root, ((CardViewState.Error) state).message);
        } else if (state instanceof CardViewState.Success) {
          String orderId = ((CardViewState.Success) state).orderId;
          w_2.f(orderId, "orderId");
          NavController controller = NavHostFragment.findNavController(fragment);
          w_2.c(controller, "NavHostFragment.findNavController(this)");
          Bundle arguments = new Bundle();
          // The confirmation destination receives the id under this exact key, so a rename must
          // happen on both sides.
          arguments.putString("orderId", orderId);
          controller.navigate(R.id.action_cardFragment_to_confirmationFragment, arguments, null);
        } else if (state instanceof CardViewState.Failure) {
          fragment.hideLoader();
          ExtensionUtils.showToast(fragment, ((CardViewState.Failure) state).message);
        }
        return;
      }

      case 6: {
        ConfirmationFragment fragment = (ConfirmationFragment) this.owner;
        ConfirmationViewState state = (ConfirmationViewState) value;
        int defaultPosition = ConfirmationFragment.DEFAULT_POSITION;
        Objects.requireNonNull(fragment);
        // Loading uses INVISIBLE (4) rather than GONE, so the detail rows keep their space and the
        // layout does not jump when Success shows them.
        if (state instanceof ConfirmationViewState.Loading) {
          ConfirmationBinding binding = fragment.binding;
          w_2.d(binding);
          View loader = binding.vLoader;
          w_2.e(loader, "binding.vLoader");
          loader.setVisibility(0);
          binding = fragment.binding;
          w_2.d(binding);
          View loaderLabel = binding.tvLoaderLabel;
          w_2.e(loaderLabel, "binding.tvLoaderLabel");
          loaderLabel.setVisibility(0);
          binding = fragment.binding;
          w_2.d(binding);
          View orderNumberLabel = binding.tvOrderNumberLabel;
          w_2.e(orderNumberLabel, "binding.tvOrderNumberLabel");
          orderNumberLabel.setVisibility(4);
          binding = fragment.binding;
          w_2.d(binding);
          View paymentMethodLabel = binding.tvPaymentMethodLabel;
          w_2.e(paymentMethodLabel, "binding.tvPaymentMethodLabel");
          paymentMethodLabel.setVisibility(4);
          binding = fragment.binding;
          w_2.d(binding);
          View dateLabel = binding.tvDateLabel;
          w_2.e(dateLabel, "binding.tvDateLabel");
          dateLabel.setVisibility(4);
          binding = fragment.binding;
          w_2.d(binding);
          View priceLabel = binding.tvPriceLabel;
          w_2.e(priceLabel, "binding.tvPriceLabel");
          priceLabel.setVisibility(4);
          binding = fragment.binding;
          w_2.d(binding);
          View orderNumber = binding.tvOrderNumber;
          w_2.e(orderNumber, "binding.tvOrderNumber");
          orderNumber.setVisibility(4);
          binding = fragment.binding;
          w_2.d(binding);
          View paymentMethod = binding.tvPaymentMethod;
          w_2.e(paymentMethod, "binding.tvPaymentMethod");
          paymentMethod.setVisibility(4);
          binding = fragment.binding;
          w_2.d(binding);
          View date = binding.tvDate;
          w_2.e(date, "binding.tvDate");
          date.setVisibility(4);
          binding = fragment.binding;
          w_2.d(binding);
          View price = binding.tvPrice;
          w_2.e(price, "binding.tvPrice");
          price.setVisibility(4);
        } else {
          // Only Loading and Success are handled. Any other state throws
          // NoWhenBranchMatchedException.
          if (!(state instanceof ConfirmationViewState.Success)) {
            throw new NoWhenBranchMatchedException();
          }
          ConfirmationViewData data = ((ConfirmationViewState.Success) state).data;
          // The texts are set before the rows become visible, so the rows never show stale values.
          ConfirmationBinding binding = fragment.binding;
          w_2.d(binding);
          binding.tvOrderNumber.setText(data.orderNumber);
          binding = fragment.binding;
          w_2.d(binding);
          binding.tvPaymentMethod.setText(data.paymentMethod);
          binding = fragment.binding;
          w_2.d(binding);
          binding.tvDate.setText(data.date);
          binding = fragment.binding;
          w_2.d(binding);
          // The price goes into the currency template as an int.
          binding.tvPrice.setText(fragment.getString(R.string.template_mx_currency, Integer.valueOf(data.price)));
          binding = fragment.binding;
          w_2.d(binding);
          View loader = binding.vLoader;
          w_2.e(loader, "binding.vLoader");
          loader.setVisibility(8);
          binding = fragment.binding;
          w_2.d(binding);
          View loaderLabel = binding.tvLoaderLabel;
          w_2.e(loaderLabel, "binding.tvLoaderLabel");
          loaderLabel.setVisibility(8);
          binding = fragment.binding;
          w_2.d(binding);
          View orderNumberLabel = binding.tvOrderNumberLabel;
          w_2.e(orderNumberLabel, "binding.tvOrderNumberLabel");
          orderNumberLabel.setVisibility(0);
          binding = fragment.binding;
          w_2.d(binding);
          View paymentMethodLabel = binding.tvPaymentMethodLabel;
          w_2.e(paymentMethodLabel, "binding.tvPaymentMethodLabel");
          paymentMethodLabel.setVisibility(0);
          binding = fragment.binding;
          w_2.d(binding);
          View dateLabel = binding.tvDateLabel;
          w_2.e(dateLabel, "binding.tvDateLabel");
          dateLabel.setVisibility(0);
          binding = fragment.binding;
          w_2.d(binding);
          View priceLabel = binding.tvPriceLabel;
          w_2.e(priceLabel, "binding.tvPriceLabel");
          priceLabel.setVisibility(0);
          binding = fragment.binding;
          w_2.d(binding);
          View orderNumber = binding.tvOrderNumber;
          w_2.e(orderNumber, "binding.tvOrderNumber");
          orderNumber.setVisibility(0);
          binding = fragment.binding;
          w_2.d(binding);
          View paymentMethod = binding.tvPaymentMethod;
          w_2.e(paymentMethod, "binding.tvPaymentMethod");
          paymentMethod.setVisibility(0);
          binding = fragment.binding;
          w_2.d(binding);
          View date = binding.tvDate;
          w_2.e(date, "binding.tvDate");
          date.setVisibility(0);
          binding = fragment.binding;
          w_2.d(binding);
          View price = binding.tvPrice;
          w_2.e(price, "binding.tvPrice");
          price.setVisibility(0);
        }
        return;
      }

      case 7: {
        OXXOPayFragment fragment = (OXXOPayFragment) this.owner;
        OXXOPayViewModel.PaymentInfo info = (OXXOPayViewModel.PaymentInfo) value;
        // Shows the payment reference. The amount is placed into the step-two text.
        ClassItemBinding binding = fragment.binding;
        w_2.d(binding);
        ((TextView) binding.tvReference).setText(info.reference);
        ClassItemBinding stepBinding = fragment.binding;
        w_2.d(stepBinding);
        ((TextView) stepBinding.tvStepTwo).setText(fragment.getString(R.string.oxxo_pay_step_two, Integer.valueOf(info.amount)));
        return;
      }

      default: {
        ProductFragment fragment = (ProductFragment) this.owner;
        ProductViewModel.UiState state = (ProductViewModel.UiState) value;
        int defaultPosition = ProductFragment.DEFAULT_POSITION;
        Objects.requireNonNull(fragment);
        // Idle only shows the loader. Success hides it, and Error leaves it as it is.
        if (state instanceof ProductViewModel.UiState.Idle) {
          ProductBinding binding = fragment.binding;
          w_2.d(binding);
          View loader = binding.vLoader;
          w_2.e(loader, "binding.vLoader");
          loader.setVisibility(0);
        } else if (state instanceof ProductViewModel.UiState.Success) {
          ProductViewModel.ProductInfo info = ((ProductViewModel.UiState.Success) state).data;
          ProductBinding binding = fragment.binding;
          w_2.d(binding);
          ProductBinding loaderBinding = fragment.binding;
          w_2.d(loaderBinding);
          View loader = loaderBinding.vLoader;
          w_2.e(loader, "binding.vLoader");
          loader.setVisibility(8);
          TextView cheapestPriceView = binding.tvCheapestPrice;
          Number cheapestPrice = info.cheapestPrice;
          // A null price or cheapest price shows an empty text instead of a formatted amount. Each
          // field falls back on its own.
          String priceText = "";
          String cheapestPriceText;
          if (cheapestPrice == null || (cheapestPriceText = fragment.getString(R.string.template_mx_currency, cheapestPrice.intValue())) == null) {
            cheapestPriceText = "";
          }
          cheapestPriceView.setText(cheapestPriceText);
          TextView priceView = binding.tvPrice;
          Number price = info.price;
          if (price != null) {
            String formattedPrice = fragment.getString(R.string.template_mx_currency, price.intValue());
            if (formattedPrice != null) {
              priceText = formattedPrice;
            }
          }
          priceView.setText(priceText);
          binding.tvTitle.setText(info.title);
          binding.tvSubtitle.setText(info.subtitle);
          binding.tvDescription.setText(info.description);
          binding.tvSeconds.setText(info.seconds);
          Group clock = binding.vClock;
          w_2.e(clock, "vClock");
          // `showClock` drives both the clock group and the card background. When it is false the
          // clock is GONE and the card is transparent.
          clock.setVisibility(!info.showClock ? 8 : visible);
          binding.vCard.setBackgroundResource(info.showClock ? R.drawable.card : android.R.color.transparent);
        } else if (state instanceof ProductViewModel.UiState.Error) {
          ProductBinding binding = fragment.binding;
          w_2.d(binding);
          NestedScrollView root = binding.root;
          w_2.e(root, "binding.root");
          Objects.requireNonNull((ProductViewModel.UiState.Error) state);
          // The snackbar is always called with a null message. The error state is only checked for
          // non-null.
          ExtensionUtils.showSnackbar(root, null);
        }
        return;
      }
    }
  }

  /**
   * `kind` 0: results screen.
   */
  public ScreenObserver(ResultsFragment owner) {
    kind = 0;
    this.owner = owner;
  }

  public ScreenObserver(NoteDialog owner) {
    kind = 1;
    this.owner = owner;
  }

  public ScreenObserver(NotesFragment owner) {
    kind = 2;
    this.owner = owner;
  }

  public ScreenObserver(NotesDialog owner) {
    kind = 3;
    this.owner = owner;
  }

  public ScreenObserver(NameFragment owner) {
    kind = 4;
    this.owner = owner;
  }

  public ScreenObserver(CardFragment owner) {
    kind = 5;
    this.owner = owner;
  }

  public ScreenObserver(ConfirmationFragment owner) {
    kind = 6;
    this.owner = owner;
  }

  public ScreenObserver(OXXOPayFragment owner) {
    kind = 7;
    this.owner = owner;
  }

  /**
   * `kind` 8 has no branch of its own in `onChanged`. This owner is used through
   * `onPurchasesResult`.
   */
  public ScreenObserver(PaymentMethodViewModel owner) {
    kind = 8;
    this.owner = owner;
  }

  public ScreenObserver(ProductFragment owner) {
    kind = 9;
    this.owner = owner;
  }
}
