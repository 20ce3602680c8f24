package app.note.screen

import com.elvevo.notes.ui.note.NoteDialogViewModel
import com.google.firebase.Timestamp as ExamDate

suspend fun NoteDialogViewModel.updateNote(
    noteId: String,
    text: String
) {
    // Only text and timestamp are sent, so the lesson and subject fields stay as stored.
    val updateMap = mapOf(
        "text" to text,
        "timestamp" to ExamDate.now()
    )

    noteRepository.updateNote(noteId, updateMap).also {
        NoteDialogViewModel.onSaveResult(this, it)
    }
}
