/*
 * Navigation arguments that carry one product id, stored under the "productId" key in both
 * directions.
 */
package payment.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The payment method screen's arguments. toBundle() hands the same product on to the card and
 * OXXO screens.
 */
data class PaymentMethodArgs(val productId: String) : NavArgs {
    /**
     * fromBundle(toBundle()) gives back an equal value, since data class equality compares only
     * productId.
     */
    fun toBundle(): Bundle = Bundle().apply { putString("productId", productId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentMethodArgs {
            bundle.setClassLoader(PaymentMethodArgs::class.java.classLoader)
            // An absent key and a key that maps to null fail with different messages.
            if (!bundle.containsKey("productId")) {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            val value = bundle.getString("productId") ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
            return PaymentMethodArgs(value)
        }
    }
}
