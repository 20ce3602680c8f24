package notes

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import com.elvevo.notes.ui.notes.NotesFragment

internal class NotesBackHandler(private val fragment: NotesFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        // Back navigates up through the fragment's nav controller, like the top bar's arrow.
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
