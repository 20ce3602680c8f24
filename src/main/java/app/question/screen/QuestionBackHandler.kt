/*
 * Handles back presses for the question screen by getting the fragment's NavController from
 * NavHostFragment and navigating one step up.
 */
package app.question.screen

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import com.elvevo.exam.ui.question.QuestionFragment

class QuestionBackHandler(
    val fragment: QuestionFragment
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
