/*
 * Rebuilds the confirmation screen's navigation arguments from a Bundle and requires a non-null
 * orderId string.
 */
package app.confirmation

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConfirmationFragmentArgs(val orderId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmationFragmentArgs {
            bundle.setClassLoader(ConfirmationFragmentArgs::class.java.classLoader)
            // A missing key and a key mapped to null both throw IllegalArgumentException, but each
            // with its own message.
            if (!bundle.containsKey("orderId")) {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val value = bundle.getString("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            return ConfirmationFragmentArgs(value)
        }
    }
}
