package note

import app.note.screen.loadNote
import com.elvevo.notes.ui.note.NoteDialogViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the note being edited into the dialog's state.
 */
class LoadNoteBlock(
    private val viewModel: NoteDialogViewModel,
    private val noteId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadNote(noteId)
    }
}
