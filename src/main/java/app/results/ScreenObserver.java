/*
 * Routes LiveData updates and one billing callback to screens of the exam, notes, onboarding and
 * payment flows. Each constructor stores a screen or ViewModel as `owner` together with a fixed
 * `kind` code. `onChanged` switches on that code, casts `owner` and the incoming value to the
 * types its branch expects, and writes the value into the owner's view binding. The results branch
 * also sizes and places a score bar, a badge and a title from the correct and total counts.
 * `onPurchasesUpdated` serves the PaymentMethodViewModel owner and starts recording purchases in a
 * background coroutine.
 */
package app.results;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ListAdapter;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.ixsalio.android.guiaunamvg.R;
import com.elvevo.core.data.model.SingleEvent;
import com.elvevo.exam.ui.results.ResultsFragment;
import com.ixsalio.android.guiaunamvg.databinding.DialogNoteBinding;
import com.ixsalio.android.guiaunamvg.databinding.FragmentNotesBinding;
import com.ixsalio.android.guiaunamvg.databinding.SheetNotesBinding;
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

import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.note.screen.NoteDialogViewState;
import app.card.CardViewState;
import app.confirmation.ConfirmationViewData;
import app.confirmation.ConfirmationViewState;
import app.auth.ExtensionUtils;
import app.onboarding.hilt.NameAuthStateObserver;
import payment.ui.RegisterPurchaseCoroutine;
import util2.UtilsKt;
import answer.ResultsBinding;
import cardscreen.CardBinding;
import payscreens.ConfirmationBinding;
import payscreens.ProductBinding;
import oxxoscreen.FragmentOxxoPayBindingBase;

/**
 * One class serves several screens by storing the owner as a plain Object and branching on `kind`.
 * The value type each branch casts to is set only by which constructor built the observer. It must
 * therefore be registered on LiveData carrying that exact type, or the cast in `onChanged` throws
 * ClassCastException.
 */
public final class ScreenObserver implements Observer, PurchasesUpdatedListener {
  /**
   * Branch selector for `onChanged`, fixed by the constructor overload: 0 results, 1 note dialog,
   * 2 notes list, 3 notes sheet, 4 name onboarding, 5 card payment, 6 confirmation, 7 OXXO
   * payment, 8 payment method, 9 product.
   */
  public final int kind;
  /**
   * Screen or ViewModel the updates are written to; each branch casts it back to the concrete type
   * its constructor accepted.
   */
  public final Object owner;

  /**
   * Purchase callback used with the PaymentMethodViewModel owner. Only when
   * `billingResult.getResponseCode()` is 0 does it set loading to true and launch RegisterPurchaseCoroutine with `purchases`. Any other
   * value leaves the loading state untouched.
   */
  @Override
  public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
    // The cast assumes this observer was built with the PaymentMethodViewModel constructor; any
    // other owner makes it throw ClassCastException.
    PaymentMethodViewModel viewModel = (PaymentMethodViewModel) this.owner;
    Intrinsics.checkNotNullParameter(viewModel, "this$0");
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    if (billingResult.getResponseCode() == 0) {
      viewModel.loading.setValue(Boolean.TRUE);
      // The coroutine runs in the ViewModel's scope on the IO dispatcher, so registering the
      // purchases happens off the main thread and is cancelled if the ViewModel is cleared first.
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RegisterPurchaseCoroutine(purchases, viewModel));
    }
  }

  /**
   * `value` is typed per `kind`, and the switch below has no case for 8 or 9, so both fall to
   * `default`.
   */
  @Override
  public void onChanged(Object value) {
    switch (kind) {
      case 0: {
        ResultsFragment fragment = (ResultsFragment) this.owner;
        ResultsViewData data = (ResultsViewData) value;
        ResultsBinding binding = fragment.binding;
        // Intrinsics.checkNotNull throws NullPointerException if the fragment's binding is null,
        // as when an update arrives after the view is gone; the same check guards each later
        // binding read.
        Intrinsics.checkNotNull(binding);
        binding.vScore
            .setText(fragment.getString(R.string.template_score, Integer.valueOf(data.correct), Integer.valueOf(data.total)));
        // Maps the result's ordinal to a sound and feedback. Ordinals 0 to 2 play the failed sound
        // with `false`, while 3 and 4 play the passed sound with `true`. Any ordinal above 4 plays
        // and shows nothing.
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
        Intrinsics.checkNotNull(badgeBinding);
        FrameLayout badge = badgeBinding.vScoreBadge;
        // The badge marks the passing threshold at 80% of the score bar
        RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(UtilsKt.dpToPx(8), UtilsKt.dpToPx(8));
        // The margin is 80% of the bar width, minus the `dpToPx(8)` that is also the badge's size.
        // For a 900 px bar with `dpToPx(8)` at 24 px, the margin is 720 - 24 = 696 px. Keep this bar
        // formula in step with the two copies below, or the badge, the indicator and the title
        // drift apart.
        badgeParams.setMargins(MathKt.roundToInt((Resources.getSystem().getDisplayMetrics().widthPixels
            - UtilsKt.dpToPx(48)) * 0.8F) - UtilsKt.dpToPx(8), 0, 0, 0);
        badge.setLayoutParams(badgeParams);
        // The fill width is the same bar width scaled by correct/total. With a 900 px bar and 16
        // of 20 correct, the ratio is 0.8 and the fill is 720 px, so the indicator ends exactly
        // under the badge.
        int correct = data.correct;
        int total = data.total;
        // Same bar width as the badge margin: screen width minus `dpToPx(48)`.
        int barWidth = Resources.getSystem().getDisplayMetrics().widthPixels - UtilsKt.dpToPx(48);
        // Float division, so a `total` of 0 yields NaN for 0 correct. NaN fails the 0.8 comparison
        // and so picks red, and Math.round of NaN later gives a width of 0.
        float ratio = (float) correct / total;
        float filledWidth = barWidth * ratio;
        ResultsBinding indicatorBinding = fragment.binding;
        Intrinsics.checkNotNull(indicatorBinding);
        CardView indicator = indicatorBinding.vScoreIndicator;
        Context context = fragment.requireContext();
        // Cyan marks a ratio at or above the 0.8 passing line and red anything below. 16 of 20
        // gives exactly 0.8F and is cyan; 15 of 20 gives 0.75 and is red.
        int colorRes = ratio >= 0.8F ? R.color.cyan : R.color.red;
        indicator.setCardBackgroundColor(ContextCompat.getColor(context, colorRes));
        ResultsBinding sizeBinding = fragment.binding;
        Intrinsics.checkNotNull(sizeBinding);
        // The indicator is replaced with fresh params of the rounded fill width and full parent
        // height; its margins are not carried over.
        sizeBinding.vScoreIndicator.setLayoutParams(new RelativeLayout.LayoutParams(Math.round(filledWidth), RelativeLayout.LayoutParams.MATCH_PARENT));
        int titleCorrect = data.correct;
        int titleTotal = data.total;
        // The title is a fixed 80 dp wide. The bar width and ratio are recomputed here with the
        // same formula as above, so the title lines up with the end of the indicator.
        int titleWidth = UtilsKt.dpToPx(80);
        int titleBarWidth = Resources.getSystem().getDisplayMetrics().widthPixels - UtilsKt.dpToPx(48);
        float titleRatio = (float) titleCorrect / titleTotal;
        float titleFilledWidth = titleBarWidth * titleRatio;
        float titleWidthF = titleWidth;
        // A bar shorter than the title gets the title after its end instead of before it
        boolean titleAfterBar = titleFilledWidth < titleWidthF;
        // Normally the title ends where the fill ends. With a 900 px bar, 240 px title and 16 of
        // 20, it starts at 720 - 240 = 480. At 4 of 20 the fill is 180 px, less than 240, so the
        // title starts at 180, just after the fill.
        float titleStart = !titleAfterBar ? titleFilledWidth - titleWidthF : titleFilledWidth;
        ResultsBinding titleBinding = fragment.binding;
        Intrinsics.checkNotNull(titleBinding);
        titleBinding.vScoreTitle
            .setText(fragment.getString(titleRatio == 1.0F ? R.string.perfect_exam
                : titleRatio >= 0.8F ? R.string.passed_exam : R.string.failed_exam));
        ResultsBinding backgroundBinding = fragment.binding;
        Intrinsics.checkNotNull(backgroundBinding);
        backgroundBinding.vScoreTitle
            .setBackgroundResource(titleRatio == 1.0F
                ? titleAfterBar ? R.drawable.squircle_yellow_topleft : R.drawable.squircle_yellow_topright
                : titleRatio >= 0.8F
                ? titleAfterBar ? R.drawable.squircle_cyan_topleft : R.drawable.squircle_cyan_topright
                : titleAfterBar ? R.drawable.squircle_red_topleft : R.drawable.squircle_red_topright);
        ResultsBinding placementBinding = fragment.binding;
        Intrinsics.checkNotNull(placementBinding);
        TextView title = placementBinding.vScoreTitle;
        // New params replace the title's layout, at 80 dp by 28 dp with only a left margin, so any
        // margins set in XML are dropped.
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(titleWidth, UtilsKt.dpToPx(28));
        titleParams.setMargins(Math.round(titleStart), 0, 0, 0);
        title.setLayoutParams(titleParams);
        int questions = data.total;
        ResultsBinding passingBinding = fragment.binding;
        Intrinsics.checkNotNull(passingBinding);
        // Shows the count needed to pass, rounded up from 80% of the questions. With 18 questions,
        // 18 × 0.8 = 14.4, which shows as 15 of 18.
        passingBinding.vPassingScore
            .setText(fragment.getString(R.string.template_score, Integer.valueOf((int) Math.ceil(questions * 0.8F)),
                Integer.valueOf(questions)));
        return;
      }

      case 1: {
        NoteDialog dialog = (NoteDialog) this.owner;
        NoteDialogViewState state = (NoteDialogViewState) value;
        Objects.requireNonNull(dialog);
        // An Idle state closes the dialog by navigating up. Any state other than Idle, Error and
        // Loaded is ignored.
        if (state instanceof NoteDialogViewState.Idle) {
          NavController controller = NavHostFragment.findNavController(dialog);
          controller.navigateUp();
        } else if (state instanceof NoteDialogViewState.Error) {
          ExtensionUtils.showToast(dialog, ((NoteDialogViewState.Error) state).message);
        } else if (state instanceof NoteDialogViewState.Loaded) {
          DialogNoteBinding binding = dialog.binding;
          Intrinsics.checkNotNull(binding);
          // Fills the edit field with the loaded note's text; this replaces whatever the user had
          // typed.
          binding.etNote.setText(((NoteDialogViewState.Loaded) state).data.text);
        }
        return;
      }

      case 2: {
        NotesFragment fragment = (NotesFragment) this.owner;
        List notes = (List) value;
        Objects.requireNonNull(fragment);
        // An empty list hides the recycler instead of showing a separate empty view. The list is
        // still submitted below, so the adapter is cleared too.
        if (notes.isEmpty()) {
          FragmentNotesBinding binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          View recycler = binding.vRecycler;
          recycler.setVisibility(View.GONE);
        } else {
          FragmentNotesBinding binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          View recycler = binding.vRecycler;
          recycler.setVisibility(View.VISIBLE);
        }
        ListAdapter notesAdapter = fragment.notesAdapter;
        // An unset lateinit adapter throws UninitializedPropertyAccessException here; the `throw
        // null` after it is never reached.
        if (notesAdapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("notesAdapter");
          throw null;
        }
        // ListAdapter.submitList diffs the new list against the current one on a background
        // thread; the null argument means no commit callback is run.
        notesAdapter.submitList(notes, null);
        return;
      }

      case 3: {
        NotesDialog dialog = (NotesDialog) this.owner;
        List notes = (List) value;
        Objects.requireNonNull(dialog);
        // Unlike the notes fragment, an empty list swaps the recycler for `vEmpty` and skips
        // submitList, so the adapter keeps its previous items while hidden.
        if (notes.isEmpty()) {
          SheetNotesBinding binding = dialog.binding;
          Intrinsics.checkNotNull(binding);
          View recycler = binding.vRecycler;
          recycler.setVisibility(View.GONE);
          SheetNotesBinding emptyBinding = dialog.binding;
          Intrinsics.checkNotNull(emptyBinding);
          View empty = emptyBinding.vEmpty;
          empty.setVisibility(View.VISIBLE);
        } else {
          SheetNotesBinding binding = dialog.binding;
          Intrinsics.checkNotNull(binding);
          View recycler = binding.vRecycler;
          recycler.setVisibility(View.VISIBLE);
          SheetNotesBinding emptyBinding = dialog.binding;
          Intrinsics.checkNotNull(emptyBinding);
          View empty = emptyBinding.vEmpty;
          empty.setVisibility(View.GONE);
          // Same lateinit check as in the notes fragment branch, reached only when there are notes
          // to show.
          ListAdapter notesAdapter = dialog.notesAdapter;
          if (notesAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notesAdapter");
            throw null;
          }
          notesAdapter.submitList(notes, null);
        }
        return;
      }

      case 4: {
        NameFragment fragment = (NameFragment) this.owner;
        SingleEvent event = (SingleEvent) value;
        Objects.requireNonNull(fragment);
        // The event's payload is handed to NameAuthStateObserver, which is bound to this fragment,
        // through the event's `runOnce`.
        event.runOnce(new NameAuthStateObserver(fragment));
        return;
      }

      case 5: {
        CardFragment fragment = (CardFragment) this.owner;
        CardViewState state = (CardViewState) value;
        Objects.requireNonNull(fragment);
        // Loading shows the loader and its window and dims the pay button to half opacity. Success
        // below does not undo this, since it navigates away instead.
        if (state instanceof CardViewState.Loading) {
          CardBinding binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          View loader = binding.vLoader;
          loader.setVisibility(View.VISIBLE);
          CardBinding windowBinding = fragment.binding;
          Intrinsics.checkNotNull(windowBinding);
          View loaderWindow = windowBinding.vLoaderWindow;
          loaderWindow.setVisibility(View.VISIBLE);
          CardBinding buttonBinding = fragment.binding;
          Intrinsics.checkNotNull(buttonBinding);
          buttonBinding.btnPay.setAlpha(0.5F);
        } else if (state instanceof CardViewState.Error) {
          // Error and Failure both hide the loader first. Error reports its message in a snackbar
          // on the root layout, and Failure reports its message in a toast.
          fragment.hideLoader();
          CardBinding binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          RelativeLayout root = binding.getRoot();
          ExtensionUtils.showSnackbar(root, ((CardViewState.Error) state).message);
        } else if (state instanceof CardViewState.Success) {
          String orderId = ((CardViewState.Success) state).orderId;
          Intrinsics.checkNotNullParameter(orderId, "orderId");
          NavController controller = NavHostFragment.findNavController(fragment);
          Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
          // The confirmation screen receives the order id under the "orderId" key; the destination
          // must read that same key.
          Bundle arguments = new Bundle();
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
        Objects.requireNonNull(fragment);
        // Loading shows the loader and its label and hides the four labels and four values. They
        // are set to INVISIBLE rather than GONE, so the layout keeps their space and does not
        // shift when they return.
        if (state instanceof ConfirmationViewState.Loading) {
          ConfirmationBinding binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          View loader = binding.vLoader;
          loader.setVisibility(View.VISIBLE);
          binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          View loaderLabel = binding.tvLoaderLabel;
          loaderLabel.setVisibility(View.VISIBLE);
          binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          View orderNumberLabel = binding.tvOrderNumberLabel;
          orderNumberLabel.setVisibility(View.INVISIBLE);
          binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          View paymentMethodLabel = binding.tvPaymentMethodLabel;
          paymentMethodLabel.setVisibility(View.INVISIBLE);
          binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          View dateLabel = binding.tvDateLabel;
          dateLabel.setVisibility(View.INVISIBLE);
          binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          View priceLabel = binding.tvPriceLabel;
          priceLabel.setVisibility(View.INVISIBLE);
          binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          View orderNumber = binding.tvOrderNumber;
          orderNumber.setVisibility(View.INVISIBLE);
          binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          View paymentMethod = binding.tvPaymentMethod;
          paymentMethod.setVisibility(View.INVISIBLE);
          binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          View date = binding.tvDate;
          date.setVisibility(View.INVISIBLE);
          binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          View price = binding.tvPrice;
          price.setVisibility(View.INVISIBLE);
        } else {
          // Only Loading and Success are handled. Any other state throws
          // NoWhenBranchMatchedException instead of being ignored.
          if (!(state instanceof ConfirmationViewState.Success)) {
            throw new NoWhenBranchMatchedException();
          }
          ConfirmationViewData data = ((ConfirmationViewState.Success) state).data;
          ConfirmationBinding binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          binding.tvOrderNumber.setText(data.orderNumber);
          binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          binding.tvPaymentMethod.setText(data.paymentMethod);
          binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          binding.tvDate.setText(data.date);
          binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          // The price is an int and is formatted through the currency template.
          binding.tvPrice.setText(fragment.getString(R.string.template_mx_currency, Integer.valueOf(data.price)));
          binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          // Fields are filled before they are made visible, so the old or empty text is never
          // shown.
          View loader = binding.vLoader;
          loader.setVisibility(View.GONE);
          binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          View loaderLabel = binding.tvLoaderLabel;
          loaderLabel.setVisibility(View.GONE);
          binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          View orderNumberLabel = binding.tvOrderNumberLabel;
          orderNumberLabel.setVisibility(View.VISIBLE);
          binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          View paymentMethodLabel = binding.tvPaymentMethodLabel;
          paymentMethodLabel.setVisibility(View.VISIBLE);
          binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          View dateLabel = binding.tvDateLabel;
          dateLabel.setVisibility(View.VISIBLE);
          binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          View priceLabel = binding.tvPriceLabel;
          priceLabel.setVisibility(View.VISIBLE);
          binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          View orderNumber = binding.tvOrderNumber;
          orderNumber.setVisibility(View.VISIBLE);
          binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          View paymentMethod = binding.tvPaymentMethod;
          paymentMethod.setVisibility(View.VISIBLE);
          binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          View date = binding.tvDate;
          date.setVisibility(View.VISIBLE);
          binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          View price = binding.tvPrice;
          price.setVisibility(View.VISIBLE);
        }
        return;
      }

      case 7: {
        OXXOPayFragment fragment = (OXXOPayFragment) this.owner;
        OXXOPayViewModel.PaymentInfo info = (OXXOPayViewModel.PaymentInfo) value;
        FragmentOxxoPayBindingBase binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        // Shows the payment reference and formats the amount into the second instruction step;
        // both come from one PaymentInfo value, so they always change together.
        binding.tvReference.setText(info.reference);
        FragmentOxxoPayBindingBase stepBinding = fragment.binding;
        Intrinsics.checkNotNull(stepBinding);
        stepBinding.tvStepTwo.setText(fragment.getString(R.string.oxxo_pay_step_two, Integer.valueOf(info.amount)));
        return;
      }

      default: {
        ProductFragment fragment = (ProductFragment) this.owner;
        ProductViewModel.UiState state = (ProductViewModel.UiState) value;
        Objects.requireNonNull(fragment);
        // Idle only shows the loader. It leaves the product texts as they are until a Success
        // arrives.
        if (state instanceof ProductViewModel.UiState.Idle) {
          ProductBinding binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          View loader = binding.vLoader;
          loader.setVisibility(View.VISIBLE);
        } else if (state instanceof ProductViewModel.UiState.Success) {
          ProductViewModel.ProductInfo info = ((ProductViewModel.UiState.Success) state).data;
          ProductBinding binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          ProductBinding loaderBinding = fragment.binding;
          Intrinsics.checkNotNull(loaderBinding);
          View loader = loaderBinding.vLoader;
          loader.setVisibility(View.GONE);
          TextView cheapestPriceView = binding.tvCheapestPrice;
          Number cheapestPrice = info.cheapestPrice;
          String priceText = "";
          String cheapestPriceText;
          // A null cheapest price, or a null formatted string, leaves the field as an empty
          // string, so a missing price clears the old text instead of keeping it.
          if (cheapestPrice == null || (cheapestPriceText = fragment.getString(R.string.template_mx_currency, cheapestPrice.intValue())) == null) {
            cheapestPriceText = "";
          }
          cheapestPriceView.setText(cheapestPriceText);
          TextView priceView = binding.tvPrice;
          Number price = info.price;
          // The same null handling as the cheapest price, using `priceText`, which starts as the
          // empty string.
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
          // `showClock` drives both the clock group's visibility and the card background. With the
          // clock hidden, the card gets a transparent background instead of the card drawable.
          clock.setVisibility(!info.showClock ? View.GONE : View.VISIBLE);
          binding.vCard.setBackgroundResource(info.showClock ? R.drawable.card : android.R.color.transparent);
        } else if (state instanceof ProductViewModel.UiState.Error) {
          ProductBinding binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          NestedScrollView root = binding.root;
          Objects.requireNonNull(state);
          // The snackbar gets null as its message; nothing from the Error state is passed on.
          ExtensionUtils.showSnackbar(root, null);
        }
        return;
      }
    }
  }

  /**
   * Sets `kind` 0, the results branch. This owner must observe ResultsViewData.
   */
  public ScreenObserver(ResultsFragment owner) {
    kind = 0;
    this.owner = owner;
  }

  public ScreenObserver(NoteDialog owner) {
    kind = 1;
    this.owner = owner;
  }

  /**
   * Sets `kind` 2, the notes list branch. This owner must observe a List of notes.
   */
  public ScreenObserver(NotesFragment owner) {
    kind = 2;
    this.owner = owner;
  }

  /**
   * Sets `kind` 3, the notes sheet branch, which also toggles the empty view.
   */
  public ScreenObserver(NotesDialog owner) {
    kind = 3;
    this.owner = owner;
  }

  public ScreenObserver(NameFragment owner) {
    kind = 4;
    this.owner = owner;
  }

  /**
   * Sets `kind` 5, the card payment branch. This owner must observe CardViewState.
   */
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
   * `onPurchasesUpdated`.
   */
  public ScreenObserver(PaymentMethodViewModel owner) {
    kind = 8;
    this.owner = owner;
  }

  public ScreenObserver(ProductFragment owner) {
    // No `case 9` exists in `onChanged`, so this owner is served by the `default` branch, which
    // expects ProductViewModel.UiState values.
    kind = 9;
    this.owner = owner;
  }
}
