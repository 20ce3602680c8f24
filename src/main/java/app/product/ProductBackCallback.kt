package app.product

import androidx.activity.OnBackPressedCallback
import com.elvevo.pay.ui.product.ProductFragment

class ProductBackCallback(val fragment: ProductFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        // The passed callback is ignored. The handling goes through f.g_2.f with the fragment.
        f.g_2.f(fragment).i()
    }
}
