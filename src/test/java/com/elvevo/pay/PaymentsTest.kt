package com.elvevo.pay

import android.net.Uri
import com.elvevo.pay.ui.buyDialog.BuyDialog
import com.elvevo.pay.ui.product.ProductFragment
import com.google.firebase.auth.FirebaseAuth
import com.ixsalio.android.guiaunamvg.R
import org.junit.After
import org.junit.Assert.assertEquals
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
}
