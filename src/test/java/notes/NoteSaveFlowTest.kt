/*
 * Runs the note dialog and the notes list against one NoteRepository to check adding, loading and
 * editing end to end. LoadNotesBlock feeds the list view model in an Unconfined scope, while the
 * dialog steps are invoked directly inside runBlocking. After each write the main looper is idled
 * so the repository's listener can update the list. Each dialog step is judged by its result
 * state: Idle after a save, Loaded with the note's text, or Error for an unknown note.
 */
package notes

import android.app.Application
import app.note.screen.AddNewNoteCoroutine
import app.note.screen.NoteDialogViewData
import app.note.screen.NoteDialogViewState
import app.note.screen.UpdateNoteCoroutine
import com.elvevo.notes.ui.note.NoteDialogViewModel
import com.elvevo.notes.ui.notes.NotesViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import data.remote.NoteRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import note.LoadNoteBlock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoteSaveFlowTest {

    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        scope.cancel()
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun aSavedNoteClosesTheDialogAndReachesTheListAndAnEditKeepsItsLesson() = runBlocking {
        FirebaseAuth.getInstance().signInAnonymously()
        val repository = NoteRepository(FirebaseFirestore.getInstance())
        val list = NotesViewModel(repository)
        // The list's subscription starts first so that every later write shows up in list.notes.
        scope.launch(block = LoadNotesBlock(list))
        ShadowLooper.idleMainLooper()
        assertEquals(0, list.notes.value?.size)

        val dialog = NoteDialogViewModel(repository)
        // The arguments are text, lesson id, subject id and lesson title, in the order the
        // assertion below reads them back.
        AddNewNoteCoroutine(dialog, "derivadas", "MATE-L1", "MATE", "Límites").invoke(this)
        ShadowLooper.idleMainLooper()
        // Idle is the state the dialog reaches after a successful save.
        assertEquals(NoteDialogViewState.Idle, dialog.result.value)
        val note = list.notes.value!!.single()
        assertEquals(listOf("derivadas", "MATE-L1", "MATE", "Límites"),
            listOf(note.text, note.lessonId, note.subjectId, note.lessonTitle))

        val editor = NoteDialogViewModel(repository)
        // Loading an existing note puts only its text into the dialog's view data.
        LoadNoteBlock(editor, note.id).invoke(this)
        assertEquals(NoteDialogViewState.Loaded(NoteDialogViewData("derivadas")), editor.result.value)
        UpdateNoteCoroutine(editor, note.id, "integrales").invoke(this)
        ShadowLooper.idleMainLooper()
        assertEquals(NoteDialogViewState.Idle, editor.result.value)
        // The edit changes the text but keeps the lesson id, and there is still exactly one note.
        assertEquals(listOf("integrales" to "MATE-L1"), list.notes.value!!.map { it.text to it.lessonId })

        // Updating a note id that does not exist ends in the Error state with the user-facing
        // message.
        UpdateNoteCoroutine(editor, "gone", "x").invoke(this)
        assertEquals(NoteDialogViewState.Error("Parece que hubo un error :/"), editor.result.value)
    }
}
