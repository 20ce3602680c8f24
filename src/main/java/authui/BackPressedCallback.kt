package authui

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.elvevo.auth.ui.LoginFragment

/**
 * Back on the login screen goes up, as its back arrow does.
 */
class BackPressedCallback(private val fragment: LoginFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.findNavController().navigateUp()
    }
}
