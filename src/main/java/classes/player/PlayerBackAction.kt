/*
 * Back action for the player fragment that navigates up one destination when invoked.
 */
package classes.player

import androidx.navigation.fragment.findNavController
import com.elvevo.classes.ui.player.PlayerFragment

class PlayerBackAction(private val fragment: PlayerFragment) : () -> Unit {

    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
