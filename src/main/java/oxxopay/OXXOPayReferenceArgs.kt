package oxxopay

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The OXXO screen's arguments: the product the reference is for, as the payment method screen
 * passes it.
 */
data class OXXOPayReferenceArgs(val productId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OXXOPayReferenceArgs {
            bundle.setClassLoader(OXXOPayReferenceArgs::class.java.classLoader)
            if (!bundle.containsKey("productId")) {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            val value = bundle.getString("productId") ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
            return OXXOPayReferenceArgs(value)
        }
    }
}
