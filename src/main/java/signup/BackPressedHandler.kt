package signup

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.elvevo.auth.ui.CreateAccountFragment

/**
 * Back on the create-account screen goes up, as its back arrow does.
 */
class BackPressedHandler(private val fragment: CreateAccountFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.findNavController().navigateUp()
    }
}
