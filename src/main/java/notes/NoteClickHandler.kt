package notes

import androidx.core.net.toUri
import androidx.navigation.fragment.NavHostFragment
import com.elvevo.core.data.model.Note
import com.elvevo.notes.ui.notesDialog.NotesDialog

class NoteClickHandler(private val dialog: NotesDialog) : (Note) -> Unit {
    override fun invoke(note: Note) {
        // Navigates by deep link, so a destination must declare this URI pattern.
        NavHostFragment.findNavController(dialog).navigate("elvevo://note?noteId=${note.id}".toUri())
    }
}
