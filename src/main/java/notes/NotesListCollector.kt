/*
 * Feeds each list of notes that a flow emits into the dialog view model by replacing its
 * mutableNotes value.
 */
package notes

import com.elvevo.core.data.model.Note
import com.elvevo.notes.ui.notesDialog.NotesDialogViewModel
import kotlinx.coroutines.flow.FlowCollector

class NotesListCollector(private val viewModel: NotesDialogViewModel) : FlowCollector<List<Note>> {
    override suspend fun emit(value: List<Note>) {
        viewModel.mutableNotes.value = value
    }
}
