/*
 * Fetches a note by id and sets the state to Loaded with its text, which is empty when the note or
 * its text is null.
 */
package app.note.screen

import com.elvevo.notes.ui.note.NoteDialogViewModel

suspend fun NoteDialogViewModel.loadNote(
    noteId: String
) {
    noteRepository.loadNote(noteId).also {
        System.out.println(it)

        state.value = NoteDialogViewState.Loaded(
            NoteDialogViewData(
                text = it?.text ?: ""
            )
        )
    }
}
