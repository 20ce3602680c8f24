package app.note.screen

import com.elvevo.core.data.model.Note
import com.elvevo.notes.ui.note.NoteDialogViewModel
import com.google.firebase.Timestamp as ExamDate

suspend fun NoteDialogViewModel.addNewNote(
    lessonId: String,
    lessonTitle: String,
    subjectId: String,
    text: String
) {
    // The id is taken before saving so the stored Note already holds its own id.
    val noteId = noteRepository.notesReference().document().id

    val note = Note(
        id = noteId,
        lessonId = lessonId,
        lessonTitle = lessonTitle,
        subjectId = subjectId,
        text = text,
        timestamp = ExamDate.now()
    )

     // Add and update report through the same onSaveResult handler.
     noteRepository.saveNote(note).also {
        NoteDialogViewModel.onSaveResult(this, it)
    }
}
