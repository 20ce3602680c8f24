/*
 * Navigation arguments for the product screen, rebuilt from a Bundle by fromBundle. A missing
 * "productId" key gives null, which loadProduct replaces with the repository's default product.
 */
package app.product

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductFragmentArgs(
    val productId: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductFragmentArgs {
            bundle.setClassLoader(ProductFragmentArgs::class.java.classLoader)
            return ProductFragmentArgs(
                productId = if (bundle.containsKey("productId")) bundle.getString("productId") else null
            )
        }
    }
}
