package com.elvevo.pay

import android.net.Uri
import com.elvevo.pay.ui.buyDialog.BuyDialog
import com.elvevo.pay.ui.product.ProductFragment
import com.google.firebase.auth.FirebaseAuth
import com.ixsalio.android.guiaunamvg.R
import org.junit.After
import com.elvevo.pay.ui.paymentMethod.PaymentMethodFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Screens

@RunWith(RobolectricTestRunner::class)
class PaymentsTest {

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun theBuyDialogOpensTheOffer() {
        val home = home()
        home.nav().navigate(Uri.parse("elvevo://buyDialog?type=CLASSES"))
        settle { home.shown() is BuyDialog }
        val dialog = home.shown() as BuyDialog
        assertTrue(Screens.texts(dialog.requireView()).contains("Tu tiempo gratis de clases terminó"))

        dialog.requireView().findViewById<android.view.View>(R.id.bttBuy).performClick()
        assertTrue(settle { (home.shown() as? ProductFragment)?.view?.let { "Plan Genio (promoción)" in Screens.texts(it) } == true })
        assertEquals(R.id.productFragment, home.nav().currentDestination!!.id)
    }

    @Test
    fun theOfferCountsDownAndSendsAnAnonymousUserToSignIn() {
        val home = home()
        home.nav().navigate(Uri.parse("elvevo://buy"))
        assertTrue(settle { (home.shown() as? ProductFragment)?.view?.let { "La oferta termina en" in Screens.texts(it) } == true })
        val offer = home.shown() as ProductFragment
        val texts = Screens.texts(offer.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Plan Genio (promoción)", "Acceso por 12 meses")))

        offer.requireView().findViewById<android.view.View>(R.id.bttBuy).performClick()
        assertTrue(settle { home.nav().currentDestination!!.id == R.id.anonymousFragment })
    }

    @Test
    fun aSignedInUserChoosesHowToPayAndPlayStoreWaitsForTheStore() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@ejemplo.com", "secreto123")
        val home = home(anonymous = false)
        home.nav().navigate(Uri.parse("elvevo://buy"))
        assertTrue(settle { (home.shown() as? ProductFragment)?.view?.let { "Plan Genio (promoción)" in Screens.texts(it) } == true })
        home.shown().requireView().findViewById<android.view.View>(R.id.bttBuyBottom).performClick()
        assertTrue(settle { home.shown() is PaymentMethodFragment && home.shown().view != null })
        assertEquals("UNIVERSITY_PROMO24_GENIO", home.shown().requireArguments().getString("productId"))
        val playStore = home.shown().requireView().findViewById<android.view.View>(R.id.bttPlayStore)
        settle { false }
        assertFalse(playStore.isEnabled)
    }
}
