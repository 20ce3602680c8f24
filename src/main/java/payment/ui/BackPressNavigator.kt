/*
 * Turns a back press on the payment method screen into one step up its navigation graph.
 */
package payment.ui

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import com.elvevo.pay.ui.paymentMethod.PaymentMethodFragment

/**
 * Back-press handler for [PaymentMethodFragment] that navigates up.
 */
internal class BackPressNavigator(private val fragment: PaymentMethodFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        // The callback argument is unused, and navigateUp's result is discarded.
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
