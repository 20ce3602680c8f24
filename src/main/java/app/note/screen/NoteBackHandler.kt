/*
 * Handles back presses for the note dialog by navigating up with the dialog's NavController.
 */
package app.note.screen

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.elvevo.notes.ui.note.NoteDialog

class NoteBackHandler(
        val dialog: NoteDialog
    ) : (OnBackPressedCallback) -> Unit {

        override fun invoke(callback: OnBackPressedCallback) {
            dialog.findNavController().navigateUp()
        }
    }
