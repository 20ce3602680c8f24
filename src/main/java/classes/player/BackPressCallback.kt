/*
 * Handles a back press from the player fragment by navigating up one destination in the fragment's
 * navigation graph.
 */
package classes.player

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.elvevo.classes.ui.player.PlayerFragment

class BackPressCallback(private val fragment: PlayerFragment) :
    (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        fragment.findNavController().navigateUp()
    }
}
