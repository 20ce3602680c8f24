/*
 * Runs the purchase flow inside HomeActivity, which home() opens signed in on the UNAM course.
 * Tests navigate by deep link or destination id and poll with settle until background work reaches
 * the screen. They cover the buy dialog, the timed promotional offer and the regular plan after
 * it, signing up an anonymous user before paying, card payments that are declined, incomplete or
 * accepted, an OXXO cash reference, and a Play Store purchase handed to the billing listener.
 * FirebaseFunctions.markPaidForTest marks a token or order id as paid before the screens that
 * check it run.
 */
package com.elvevo.pay

import android.content.Context
import android.net.Uri
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.results.ScreenObserver
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.elvevo.pay.ui.buyDialog.BuyDialog
import com.elvevo.pay.ui.card.CardFragment
import com.elvevo.pay.ui.confirmation.ConfirmationFragment
import com.elvevo.pay.ui.paymentMethod.PaymentMethodFragment
import com.elvevo.pay.ui.paymentMethod.PaymentMethodViewModel
import com.elvevo.pay.ui.product.ProductFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.functions.FirebaseFunctions
import com.ixsalio.android.guiaunamvg.R
import com.ixsalio.android.guiaunamvg.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import start.Screens

@RunWith(RobolectricTestRunner::class)
class PaymentsTest {

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun theBuyDialogOpensTheOffer() {
        val home = home()
        // The CLASSES type picks the dialog's text about unlimited classes; its buy button then
        // leads to the promotional product.
        home.nav().navigate(Uri.parse("elvevo://buyDialog?type=CLASSES"))
        settle { home.shown() is BuyDialog }
        val dialog = home.shown() as BuyDialog
        assertTrue(Screens.texts(dialog.requireView()).contains("Las clases sin límite son parte de los planes"))

        dialog.requireView().findViewById<android.view.View>(R.id.bttBuy).performClick()
        assertTrue(settle { (home.shown() as? ProductFragment)?.view?.let { "Plan Genio (promoción)" in Screens.texts(it) } == true })
        assertEquals(R.id.productFragment, home.nav().currentDestination!!.id)
    }

    @Test
    fun theOfferCountsDownAndAnAnonymousUserSignsUpBeforePaying() {
        val home = home()
        home.nav().navigate(Uri.parse("elvevo://buy"))
        // The countdown text appears while the promotion runs, and its seconds field holds exactly
        // two digits.
        assertTrue(settle { (home.shown() as? ProductFragment)?.view?.let { "La oferta termina en" in Screens.texts(it) } == true })
        val offer = home.shown() as ProductFragment
        val texts = Screens.texts(offer.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Plan Genio (promoción)", "Acceso por 12 meses")))
        assertTrue(offer.requireView().findViewById<TextView>(R.id.tvSeconds).text.matches(Regex("\\d{2}")))

        // Buying as an anonymous user goes to the sign-up screen first. Creating an account there
        // makes the user non-anonymous and moves on to choosing a payment method.
        offer.requireView().findViewById<android.view.View>(R.id.bttBuy).performClick()
        assertTrue(settle { home.nav().currentDestination!!.id == R.id.anonymousFragment && home.shown().view != null })

        // Signed up there, the user comes back to the offer and goes on to pay.
        val signUp = home.shown().requireView()
        signUp.findViewById<TextView>(R.id.etName).text = "Ana"
        signUp.findViewById<TextView>(R.id.etEmail).text = "ana.anon@ejemplo.com"
        signUp.findViewById<TextView>(R.id.etPass).text = "secreto123"
        signUp.findViewById<android.view.View>(R.id.bttCreateAccount).performClick()
        assertTrue(settle { home.nav().currentDestination!!.id == R.id.paymentMethodFragment })
        assertFalse(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
    }

    @Test
    fun aSignedInUserChoosesHowToPayAndPlayStoreWaitsForTheStore() {
        // An email account is created first, so home opens with a non-anonymous user and buying
        // skips sign-up.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@ejemplo.com", "secreto123")
        val home = home(anonymous = false)
        home.nav().navigate(Uri.parse("elvevo://buy"))
        assertTrue(settle { (home.shown() as? ProductFragment)?.view?.let { "Plan Genio (promoción)" in Screens.texts(it) } == true })
        home.shown().requireView().findViewById<android.view.View>(R.id.bttBuyBottom).performClick()
        assertTrue(settle { home.shown() is PaymentMethodFragment && home.shown().view != null })
        // The promotional offer passes its product id to the payment method screen.
        assertEquals("UNIVERSITY_PROMO24_GENIO", home.shown().requireArguments().getString("productId"))
        val playStore = home.shown().requireView().findViewById<android.view.View>(R.id.bttPlayStore)
        // A settle that never succeeds spends its full wait, which gives the billing client time
        // to answer; the Play Store button is still disabled afterwards.
        settle { false }
        assertFalse(playStore.isEnabled)
    }

    @Test
    fun theCardStandInDeclinesACard() {
        val home = home()
        val card = payByCard(home, "4242424242424242")
        // The card 4242424242424242 is declined with a toast, the screen stays on the card form
        // and the pay button is back at full opacity.
        assertTrue(settle { ShadowToast.getTextOfLatestToast() == "La tarjeta fue rechazada." })
        assertEquals(R.id.cardPaymentFragment, home.nav().currentDestination!!.id)
        assertTrue(card.requireView().findViewById<android.view.View>(R.id.btnPay).alpha == 1f)
    }

    @Test
    fun aPaidCardShowsItsOrderConfirmationAndCloseLeavesThePurchase() {
        // The token for the card ending in 4444 is marked paid, so paying with 5555555555554444
        // reaches the confirmation.
        FirebaseFunctions.markPaidForTest("tok_test_4444")
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("luis@ejemplo.com", "secreto123")
        val home = home(anonymous = false)
        // The starting destination is kept so that closing the confirmation can be checked to
        // return there.
        val start = home.nav().currentDestination!!.id
        home.nav().navigate(Uri.parse("elvevo://buy"))
        assertTrue(settle { (home.shown() as? ProductFragment)?.view?.let { "Plan Genio (promoción)" in Screens.texts(it) } == true })
        home.shown().requireView().findViewById<android.view.View>(R.id.bttBuy).performClick()
        assertTrue(settle { home.shown() is PaymentMethodFragment && home.shown().view != null })
        home.shown().requireView().findViewById<android.view.View>(R.id.bttCard).performClick()
        payByCard(home, "5555555555554444")
        // The confirmation is polled until its price view is shown, because it fills in after
        // loading.
        assertTrue(settle { home.shown() is ConfirmationFragment && home.shown().view?.findViewById<android.view.View>(R.id.tvPrice)?.isShown == true })
        val texts = Screens.texts(home.shown().requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Tarjeta de Crédito/Débito", "$999 MXN")))

        home.shown().requireView().findViewById<android.view.View>(R.id.bttClose).performClick()
        assertTrue(settle { home.nav().currentDestination!!.id == start })
    }

    @Test
    fun anOxxoReferenceIsHandedOutAndStaysPending() {
        val home = home()
        // The OXXO screen is opened directly for UNIVERSITY_FREE_GENIO, whose cash price in step
        // two reads 1299.
        home.nav().navigate(R.id.oxxoPaymentFragment, bundleOf("productId" to "UNIVERSITY_FREE_GENIO"))
        assertTrue(settle { home.shown().view?.findViewById<TextView>(R.id.tvReference)?.text?.isNotEmpty() == true })
        val view = home.shown().requireView()
        // The reference is a first group of four digits followed by groups of one to four digits,
        // each joined by a spaced dash.
        assertTrue(view.findViewById<TextView>(R.id.tvReference).text.matches(Regex("\\d{4}( - \\d{1,4})+")))
        assertEquals("2. Paga $1299 MXN en efectivo en la caja.", view.findViewById<TextView>(R.id.tvStepTwo).text.toString())
    }

    @Test
    fun aPaidPlayPurchaseFromTheStoreIsRegisteredAndConfirmed() {
        // The Play order id is marked paid before the purchase arrives.
        FirebaseFunctions.markPaidForTest("GPA.3301-4411-0000-00001")
        val home = home()
        home.nav().navigate(R.id.paymentMethodFragment, bundleOf("productId" to "UNIVERSITY_PROMO24_GENIO"))
        assertTrue(settle { home.shown() is PaymentMethodFragment && home.shown().view != null })
        // The Play Store's answer to the purchase, handed to the listener the screen's billing client holds.
        val model = ViewModelProvider(home.shown())[PaymentMethodViewModel::class.java]
        val purchase = Purchase("""{"orderId":"GPA.3301-4411-0000-00001","productId":"university_promo24_genio","purchaseToken":"play-token-1","purchaseState":1}""", "")
        // ScreenObserver wraps the view model as the billing listener. An OK result carrying the
        // purchase leads to a confirmation that lists the order id and Play Store.
        ScreenObserver(model).onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(purchase))
        assertTrue(settle { home.shown() is ConfirmationFragment && home.shown().view?.findViewById<android.view.View>(R.id.tvPrice)?.isShown == true })
        val texts = Screens.texts(home.shown().requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("GPA.3301-4411-0000-00001", "Play Store")))
    }

    @Test
    fun afterThePromotionTheRegularPlanIsOfferedWithoutAClock() {
        // An early PROMO_START puts the promotion in the past, so the offer shows the regular plan
        // with no countdown.
        RuntimeEnvironment.getApplication().getSharedPreferences("elvevo_universidades", Context.MODE_PRIVATE)
            .edit().putLong("PROMO_START", 1L).commit()
        val home = home()
        home.nav().navigate(Uri.parse("elvevo://buy"))
        assertTrue(settle { (home.shown() as? ProductFragment)?.view?.let { "Plan Genio" in Screens.texts(it) } == true })
        assertFalse("La oferta termina en" in Screens.texts(home.shown().requireView()))
    }

    @Test
    fun aCardFormWithoutCvvIsNotSent() {
        val home = home()
        val card = payByCard(home, "4242424242424242", cvv = "")
        // A blank CVV brings up a prompt while the loader stays gone, so the form is not sent.
        assertTrue(settle { "Ingresa el CVV" in Screens.texts(home) })
        assertEquals(android.view.View.GONE, card.binding.vLoader.visibility)
    }

    /**
     * Opens the card form for the promotional product unless it is already shown, as it is after
     * the card button. It then fills in the given number and CVV with a fixed expiry, holder and
     * email, and presses pay; the caller waits for the outcome.
     */
    private fun payByCard(home: HomeActivity, number: String, cvv: String = "123"): CardFragment {
        if (home.nav().currentDestination!!.id != R.id.cardPaymentFragment) home.nav().navigate(R.id.cardPaymentFragment, bundleOf("productId" to "UNIVERSITY_PROMO24_GENIO"))
        settle { home.shown() is CardFragment && home.shown().view != null }
        val card = home.shown() as CardFragment
        card.binding.cardNumberInput.setText(number)
        card.binding.expiryInput.setText("12/30")
        card.binding.cvvInput.setText(cvv)
        card.binding.cardHolderInput.setText("Ana López")
        card.binding.emailInput.setText("ana@ejemplo.com")
        card.binding.btnPay.performClick()
        return card
    }
}
