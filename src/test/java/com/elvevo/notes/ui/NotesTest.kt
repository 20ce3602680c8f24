/*
 * Exercises the notes feature inside the home activity: it navigates the NavController with deep
 * links, types into the note dialog and reads the user's notes back from Firestore. Each test
 * signs in anonymously with the UNAM course set. Onboarding.shown returns the fragment on top of
 * the nav host after idling the main looper. The tests cover saving a note and refusing an empty
 * one, carrying a lesson's title and subject into a note, ordering and editing in the all-notes
 * list, and the per-lesson notes sheet.
 */
package com.elvevo.notes.ui

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.elvevo.notes.ui.note.NoteDialog
import com.elvevo.onboarding.ui.Onboarding
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.ixsalio.android.guiaunamvg.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import start.Screens

@RunWith(RobolectricTestRunner::class)
class NotesTest {

    /**
     * Both are set in openHome before every test; nav is the controller of the host holding the
     * first fragment shown in home.
     */
    private lateinit var home: Activity
    private lateinit var nav: NavController

    @Before
    fun openHome() {
        FirebaseAuth.getInstance().signInAnonymously()
        RuntimeEnvironment.getApplication().getSharedPreferences("elvevo_universidades", Context.MODE_PRIVATE)
            .edit().putString("COURSE_ID", "UNAM").commit()
        home = Screens.launch()
        nav = (Onboarding.shown(home).parentFragment as NavHostFragment).navController
    }

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * Navigates by deep link and returns whatever fragment ends up on top, which can be a dialog.
     */
    private fun open(link: String): Fragment {
        nav.navigate(Uri.parse(link))
        return Onboarding.shown(home)
    }

    /**
     * Fills the note field and taps the button labelled Guardar, so saving goes through the
     * dialog's own click handling.
     */
    private fun write(dialog: Fragment, text: String) {
        dialog.requireView().findViewById<EditText>(R.id.etNote).setText(text)
        Screens.tap(dialog.requireView(), "Guardar")
    }

    /**
     * Reads the signed-in user's notes newest first by timestamp, as text and lessonId pairs;
     * result is read straight from the task without awaiting it.
     */
    private fun stored(): List<Pair<String?, String?>> {
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val notes = FirebaseFirestore.getInstance().collection("users/$uid/notes")
            .orderBy("timestamp", Query.Direction.DESCENDING).get().result
        return notes.documents.map { it.get("text") as String? to it.get("lessonId") as String? }
    }

    @Test
    fun aLessonNoteIsSavedAndAnEmptyOneRefused() {
        val dialog = open("learnapp://note?lessonId=MATE-L1&lessonTitle=Limites&subjectId=MATE")
        assertEquals(NoteDialog::class.java, dialog.javaClass)
        // The empty text is refused with a toast. The non-empty one is stored with the deep link's
        // lessonId, and the dialog closes back to learnFragment.
        write(dialog, "")
        assertEquals("Escribe por lo menos una palabra", ShadowToast.getTextOfLatestToast())
        write(dialog, "derivadas")
        assertEquals(listOf("derivadas" to "MATE-L1"), stored())
        assertEquals(R.id.learnFragment, nav.currentDestination!!.id)
    }

    @Test
    fun aNoteAddedFromALessonKeepsItsWholeTitleAndSubject() {
        // The title holds & and #, which in a URI would end a query value or start a fragment; the
        // note must still receive the whole title.
        FirebaseFirestore.getInstance().collection("lessons").document("MATE-AMP").set(mapOf("id" to "MATE-AMP",
            "subjectId" to "MATE", "body" to listOf(mapOf("type" to "TITLE", "body" to "Sumas & restas #1"))))
        val lesson = open("elvevo://lesson/MATE-AMP")
        Screens.settle()
        lesson.requireView().findViewById<android.view.View>(R.id.bttAddNote).performClick()
        Screens.settle()
        write(Onboarding.shown(home), "acarreo")
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val note = FirebaseFirestore.getInstance().collection("users/$uid/notes").get().result.documents
            .single { it.get("lessonId") == "MATE-AMP" }
        assertEquals("Sumas & restas #1" to "MATE", note.get("lessonTitle") to note.get("subjectId"))
    }

    @Test
    fun allMyNotesShowNewestFirstAndATappedOneIsEdited() {
        write(open("learnapp://note?lessonId=MATE-L1&lessonTitle=Limites&subjectId=MATE"), "derivadas")
        // The short pause gives the second note a later timestamp, so the newest-first order is
        // fixed.
        Thread.sleep(5)
        write(open("learnapp://note?lessonId=FIS-L1&lessonTitle=Fuerzas&subjectId=FIS"), "newton")
        val list = open("elvevo://notes").requireView()
        // Each note shows as its lesson title followed by its text, so the last four texts list
        // the newer FIS note first.
        assertEquals(listOf("Fuerzas", "newton", "Limites", "derivadas"), Screens.texts(list).takeLast(4))

        Screens.tap(list, "derivadas")
        val dialog = Onboarding.shown(home)
        assertEquals("derivadas", dialog.requireView().findViewById<EditText>(R.id.etNote).text.toString())
        write(dialog, "integrales")
        // Editing still leaves two notes, and the edited MATE note now sorts first, so saving it
        // renews its timestamp while the notes list stays open.
        assertEquals(listOf("integrales" to "MATE-L1", "newton" to "FIS-L1"), stored())
        assertEquals(R.id.notesFragment, nav.currentDestination!!.id)
        // settled polls until the list, which is redrawn off the main thread, shows the edited
        // note first.
        Onboarding.settled { Onboarding.shown(home).requireView().takeIf { Screens.texts(it).takeLast(4) == listOf("Limites", "integrales", "Fuerzas", "newton") } }
    }

    @Test
    fun aLessonsNotesItemOpensItsSheetThatShowsOnlyItsNotesAndOpensOne() {
        write(open("learnapp://note?lessonId=MATE-L1&lessonTitle=Limites&subjectId=MATE"), "derivadas")
        write(open("learnapp://note?lessonId=FIS-L1&lessonTitle=Fuerzas&subjectId=FIS"), "newton")
        // Tapping Notas on the MATE-L1 lesson opens a sheet that must list derivadas and must not
        // list the FIS note.
        Screens.tap(open("elvevo://lesson/MATE-L1").requireView(), "Notas")
        val sheet = Onboarding.settled { Onboarding.shown(home).requireView().takeIf { "derivadas" in Screens.texts(it) } }
        assertFalse("newton" in Screens.texts(sheet))

        Screens.tap(sheet, "derivadas")
        val dialog = Onboarding.shown(home)
        assertEquals(NoteDialog::class.java, dialog.javaClass)
        assertEquals("derivadas", dialog.requireView().findViewById<EditText>(R.id.etNote).text.toString())

        // Opening the sheet directly for a lesson with no notes shows the empty message.
        nav.navigate(R.id.notesDialog, bundleOf("lessonId" to "QUIM-L1"))
        Onboarding.settled { Onboarding.shown(home).requireView().takeIf { "Aún no tienes notas en esta lección" in Screens.texts(it) } }
    }
}
