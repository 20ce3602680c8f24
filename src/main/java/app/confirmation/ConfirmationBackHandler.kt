package app.confirmation

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.pay.ui.confirmation.ConfirmationFragment

internal class ConfirmationBackHandler(val fragment: ConfirmationFragment) :
    (OnBackPressedCallback) -> Unit {
    override fun invoke(p1: OnBackPressedCallback) {
        val _this_ = fragment;

        with(_this_) {
            // Inclusive pop removes productFragment as well, so back lands on whatever sits
            // beneath it.
            NavHostFragment.findNavController(this).popBackStack(R.id.productFragment, true);
        }
    }
}
