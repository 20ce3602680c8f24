package notes

import androidx.core.net.toUri
import androidx.navigation.fragment.NavHostFragment
import com.elvevo.core.data.model.Note
import com.elvevo.notes.ui.notes.NotesFragment

internal class NotesClickListener(private val fragment: NotesFragment) : (Note) -> Unit {
    override fun invoke(note: Note) {
        // Opens the note for editing by the note dialog's deep link.
        NavHostFragment.findNavController(fragment).navigate("elvevo://note?noteId=${note.id}".toUri())
    }
}
