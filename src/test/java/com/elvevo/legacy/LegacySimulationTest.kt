/*
 * Drives the legacy careers and exam activities under Robolectric. Each test seeds the course
 * preferences and Firestore documents and signs in anonymously, then builds the careers activity
 * by class name. Screens.follow picks up each started activity, and Screens.settle lets background
 * work finish. The tests cover a paid user's full simulation run, with the shown score checked
 * against the result saved in Firestore, a free plan being turned away, and simulations whose
 * subject exams are partly or wholly missing. Every test signs out afterwards, so the next one
 * starts without a user.
 */
package com.elvevo.legacy

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.firestore.FirebaseFirestore
import androidx.recyclerview.widget.RecyclerView
import com.elvevo.legacy.ui.exam.ExamActivity
import com.google.firebase.auth.FirebaseAuth
import com.ixsalio.android.guiaunamvg.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.shadows.ShadowMediaPlayer
import org.junit.Test
import org.junit.runner.RunWith
import exam.SimulationExam
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import start.Screens

@RunWith(RobolectricTestRunner::class)
class LegacySimulationTest {

    /**
     * Gives every MediaPlayer source a 100 ms duration and no preparation delay, so the sounds
     * played by the exam screens can be prepared under Robolectric.
     */
    @Before
    fun soundsPlay() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * Opens the careers screen for a user of the given plan. The plan goes into USER_TYPE next to
     * the UNAM course, and commit puts both on disk before the activity starts.
     */
    private fun careers(plan: String): Activity {
        FirebaseAuth.getInstance().signInAnonymously()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("elvevo_universidades", Context.MODE_PRIVATE).edit()
            .putString("COURSE_ID", "UNAM").putString("USER_TYPE", plan).commit()
        // As the simulator starts it.
        val intent = Intent().setComponent(ComponentName(app.packageName, "com.elvevo.legacy.ui.careers.CareersActivity"))
        // The class is loaded from the intent's component name, so the activity is reached the way
        // the explicit intent names it; setup then runs it through create, start and resume.
        val careers = Robolectric.buildActivity(Activity::class.java.classLoader!!.loadClass(intent.component!!.className) as Class<Activity>, intent).setup().get()
        Screens.settle()
        return careers
    }

    /** Opens the simulation [id] made of [subjects] (a subject exam's id and how many of its questions) as a career's pick does. */
    private fun simulation(id: String, vararg subjects: Pair<String, Long>): Activity {
        // Seeds the simulation document, whose questions map pairs each subject exam id with a
        // question count, before the careers screen and the exam are opened.
        FirebaseFirestore.getInstance().collection("courses/UNAM/simulation").document(id)
            .set(mapOf("id" to id, "questions" to mapOf(*subjects)))
        val careers = careers("GENIO")
        careers.startActivity(Intent(careers, ExamActivity::class.java)
            .putExtra("EXAM", SimulationExam("UNAM", id)).putExtra("IS_ALLOWED", true))
        // follow returns the activity the careers screen just started, which here is the exam;
        // settle then lets it load.
        val exam = Screens.follow(careers)
        Screens.settle()
        return exam
    }

    @Test
    fun aSubjectWithAMissingQuestionStartsWithTheQuestionsFound() {
        // The GAP exam lists one real question id and one id with no question behind it. Asking
        // for 2 questions gives a counter of 1 de 1, so only the found question is shown.
        FirebaseFirestore.getInstance().collection("courses/UNAM/exams").document("GAP")
            .set(mapOf("id" to "GAP", "questionIds" to listOf("Q-MATE-005", "NOPE")))
        assertTrue(Screens.texts(simulation("SIM-GAP", "GAP" to 2L)).contains("1 de 1"))
    }

    @Test
    fun aSimulationWhoseSubjectExamIsMissingSaysSoAndCloses() {
        // No LOST exam document is seeded, so the exam activity finishes and leaves a toast.
        val exam = simulation("SIM-LOST", "LOST" to 2L)
        assertTrue(exam.isFinishing)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No encontramos preguntas para este examen"))
    }

    @Test
    fun anExamOpenedWithoutOneWhileSignedOutKeepsLoading() {
        // Built with no EXAM extra and no signed-in user, the exam screen stays on its loading
        // text.
        val exam = Robolectric.buildActivity(ExamActivity::class.java).setup().get()
        assertTrue(Screens.texts(exam).contains("Cargando examen..."))
    }

    @Test
    fun aPaidUserPicksACareerAndTakesItsSimulation() {
        val careers = careers("GENIO")
        val list = careers.findViewById<RecyclerView>(R.id.vRecycler)
        // Measuring and laying out the list gives the RecyclerView its rows, so view holders exist
        // for the position lookups below.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(listOf("Derecho", "Ingeniería en Computación", "Médico Cirujano"),
            Screens.texts(list).filter { it in listOf("Derecho", "Ingeniería en Computación", "Médico Cirujano") })
        // Clicking the row at adapter position 2 starts the exam activity, which shows an
        // 11-question counter once it settles.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val exam = Screens.follow(careers)
        Screens.settle()
        assertTrue(Screens.texts(exam).contains("1 de 11"))
        // Each of the 11 rounds picks the first answer, presses the action button and then the
        // next button; after the last round the exam starts the results screen.
        repeat(11) {
            exam.findViewById<ViewGroup>(R.id.vAnswersContainer).getChildAt(0).performClick()
            exam.findViewById<View>(R.id.bttAction).performClick()
            exam.findViewById<View>(R.id.bttNextQuestion).performClick()
            Screens.settle()
        }
        val results = Screens.follow(exam)
        Screens.settle()
        val score = results.findViewById<TextView>(R.id.ttScore).text.toString()
        // Reads back the results saved under the signed-in user. single() requires exactly one
        // saved result, and its userScore over 11 must match the shown text; for example, a saved
        // 7 reads 7/11.
        val read = FirebaseFirestore.getInstance().collection("users")
            .document(FirebaseAuth.getInstance().currentUser!!.uid).collection("results").get()
        Screens.settle()
        val saved = read.result!!
        assertEquals(score, "${saved.documents.single().getLong("userScore")}/11")

        val subjects = results.findViewById<RecyclerView>(R.id.vRecycler)
        // Opening the first subject row leads to that subject's questions, and the first question
        // opens at 1 de 2 under Biología.
        subjects.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.vRoot).performClick()
        val subject = Screens.follow(results)
        Screens.settle()
        val questions = subject.findViewById<RecyclerView>(R.id.vRecycler)
        questions.measure(0, 0); questions.layout(0, 0, 1000, 2000)
        questions.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.vRoot).performClick()
        val question = Screens.follow(subject)
        assertTrue(Screens.texts(subject).contains("Biología"))
        assertTrue(Screens.texts(question).contains("1 de 2"))
    }

    @Test
    fun aFreeUsersSimulationDoesNotStart() {
        // With the FREE plan, the exam activity finishes at once and shows a toast asking for a
        // plan.
        val careers = careers("FREE")
        val list = careers.findViewById<RecyclerView>(R.id.vRecycler)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val exam = Screens.follow(careers)
        Screens.settle()
        assertTrue(exam.isFinishing)
        assertEquals("Necesitas un plan para presentar este examen", ShadowToast.getTextOfLatestToast())
    }
}
