/*
 * Updates an existing note's text and sets its timestamp to now through the repository, then
 * passes the result to postResult. UpdateNoteCoroutine holds the id and text so the update can run
 * later as a suspend block.
 */
package app.note.screen

import com.elvevo.notes.ui.note.NoteDialogViewModel
import com.google.firebase.Timestamp
import kotlinx.coroutines.CoroutineScope

suspend fun NoteDialogViewModel.updateNote(
    noteId: String,
    text: String
) {
    val updateMap = mapOf(
        "text" to text,
        "timestamp" to Timestamp.now()
    )

    noteRepository.updateNote(noteId, updateMap).also {
        postResult(it)
    }
}

/**
 * The save button's block for an existing note.
 */
class UpdateNoteCoroutine(
    private val model: NoteDialogViewModel,
    private val noteId: String,
    private val text: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.updateNote(noteId, text)
    }
}
