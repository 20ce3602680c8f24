package notes

import com.elvevo.notes.ui.notes.NotesViewModel
import data.remote.NotesFlowProducer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/**
 * Collects all the user's notes, newest first, into the view model; every change in the store sends
 * the whole list again until the view model's scope is cancelled.
 */
internal class LoadNotesBlock(private val viewModel: NotesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NotesFlowProducer(viewModel.noteRepository).notesFlow().collect {
            viewModel.mutableNotes.value = it
        }
    }
}
