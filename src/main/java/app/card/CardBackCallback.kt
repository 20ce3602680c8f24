/*
 * Handles back presses for CardFragment: each invocation navigates up from the fragment's nav
 * controller and does not use the callback argument.
 */
package app.card

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import com.elvevo.pay.ui.card.CardFragment

class CardBackCallback(private val fragment: CardFragment): (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }

}
