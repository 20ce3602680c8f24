/*
 * Handles back presses for ResultsFragment by navigating its nav controller up one destination,
 * ignoring the callback it receives.
 */
package app.results

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import com.elvevo.exam.ui.results.ResultsFragment

class ResultsBackCallback(private val fragment: ResultsFragment) : (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
