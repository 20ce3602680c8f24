/*
 * Back-press handler, shaped as a function of the OnBackPressedCallback; it ignores that callback
 * and navigates up from the forum fragment's NavController.
 */
package app.forum

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import com.elvevo.classes.ui.forum.ForumFragment

class ForumBackCallback(private val fragment: ForumFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        val navController = NavHostFragment.findNavController(fragment)
        navController.navigateUp()
    }
}
