/*
 * Handles a back press on the university screen so that a press closes an open search first, and
 * otherwise runs the fragment's own back handling.
 */
package app.onboarding.hilt

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.elvevo.onboarding.ui.UniversityFragment

class UniversityBackCallback(

    private val fragment: UniversityFragment,

) : (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {

        // A null binding compares unequal to VISIBLE, so handleBack runs.
        val searchVisible =

            fragment.binding?.search?.visibility ==

                View.VISIBLE

        if (searchVisible) {

            fragment.hideSearch()

        } else {

            fragment.handleBack()
        }
    }
}
