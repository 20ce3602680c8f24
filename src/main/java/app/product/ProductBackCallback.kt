package app.product

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.elvevo.pay.ui.product.ProductFragment

class ProductBackCallback(val fragment: ProductFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        // The passed callback is ignored. The handling goes through findNavController with the
        // fragment.
        fragment.findNavController().navigateUp()
    }
}
