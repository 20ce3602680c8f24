/*
 * Streams one lesson's notes into the dialog view model, suspending for as long as the flow is
 * collected.
 */
package notes

import com.elvevo.notes.ui.notesDialog.NotesDialogViewModel

internal suspend fun NotesDialogViewModel.loadNotes(lessonId: String) {
    noteRepository.flow(lessonId).collect(NotesListCollector(this))
}
