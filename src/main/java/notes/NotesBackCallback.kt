/*
 * Handles a back press in the notes dialog by navigating up through the dialog's own navigation
 * controller.
 */
package notes

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import com.elvevo.notes.ui.notesDialog.NotesDialog

class NotesBackCallback(private val dialog: NotesDialog) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        NavHostFragment.findNavController(dialog).navigateUp()
    }
}
