/*
 * Navigates from the payment method screen to the confirmation screen, carrying the order id.
 */
package payment.ui

import android.os.Bundle
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.pay.ui.paymentMethod.PaymentMethodFragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Opens the confirmation screen for the given order from [PaymentMethodFragment].
 */
internal class OrderConfirmNavigator(private val fragment: PaymentMethodFragment) : (String) -> Unit {
    override fun invoke(orderId: String) {
        // The id travels under the "orderId" key, and the null nav options add nothing beyond the
        // action's own settings.
        NavHostFragment.findNavController(fragment).navigate(
            R.id.action_paymentMethodFragment_to_confirmationFragment, Bundle().apply { putString("orderId", orderId) }, null
        )
    }
}
