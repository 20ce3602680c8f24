/*
 * Builds a new note with a fresh repository id and the current time, saves it, and passes the save
 * result to postResult. AddNewNoteCoroutine holds the inputs so the save can run later as a
 * suspend block.
 */
package app.note.screen

import com.elvevo.core.data.model.Note
import com.elvevo.notes.ui.note.NoteDialogViewModel
import com.google.firebase.Timestamp
import kotlinx.coroutines.CoroutineScope

suspend fun NoteDialogViewModel.addNewNote(
    lessonId: String,
    lessonTitle: String,
    subjectId: String,
    text: String
) {
    // The id comes from a new document reference and is stored in the note's own id field.
    val noteId = noteRepository.notesReference().document().id

    val note = Note(
        id = noteId,
        lessonId = lessonId,
        lessonTitle = lessonTitle,
        subjectId = subjectId,
        text = text,
        timestamp = Timestamp.now()
    )

     // Add and update report through the same postResult handler.
     noteRepository.saveNote(note).also {
        postResult(it)
    }
}

/**
 * The save button's block for a new note of a lesson.
 */
class AddNewNoteCoroutine(
    private val model: NoteDialogViewModel,
    private val text: String,
    private val lessonId: String,
    private val subjectId: String,
    private val lessonTitle: String
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until the save and its postResult call have finished.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        model.addNewNote(lessonId, lessonTitle, subjectId, text)
    }
}
