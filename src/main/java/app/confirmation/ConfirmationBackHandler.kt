/*
 * Pops the back stack up to and including productFragment when back is pressed, so leaving the
 * confirmation screen also skips the product screen.
 */
package app.confirmation

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.pay.ui.confirmation.ConfirmationFragment

internal class ConfirmationBackHandler(val fragment: ConfirmationFragment) :
    (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        with(fragment) {
            NavHostFragment.findNavController(this).popBackStack(R.id.productFragment, true);
        }
    }
}
