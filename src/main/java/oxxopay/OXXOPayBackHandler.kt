package oxxopay

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import com.elvevo.pay.ui.oxxoPay.OXXOPayFragment

/**
 * Back-press handler for OXXOPayFragment. It ignores the callback argument and navigates up, as
 * the screen's back button does.
 */
class OXXOPayBackHandler(private val fragment: OXXOPayFragment) : (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
