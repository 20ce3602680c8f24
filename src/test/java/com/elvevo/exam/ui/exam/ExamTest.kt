/*
 * Runs the exam screens in Robolectric through deep links from a home opened on the MATE subject.
 * Each question is answered through its answer row and the feedback button, then the results
 * screen, its review and its sounds are checked. Every MediaPlayer the app creates is recorded,
 * and played() lists, in creation order, the resource of each one that has started, finished or
 * been released. Some tests first write an exam document to Firestore to shape the exam, including
 * one whose question ids match nothing.
 */
package com.elvevo.exam.ui.exam

import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.elvevo.core.data.model.Exam
import com.elvevo.exam.ui.question.QuestionFragment
import com.elvevo.exam.ui.results.ResultsFragment
import com.elvevo.learn.ui.learn.Home
import com.elvevo.learn.ui.learn.LearnFragment
import com.google.android.material.button.MaterialButton
import com.google.firebase.firestore.FirebaseFirestore
import com.ixsalio.android.guiaunamvg.R
import com.ixsalio.android.guiaunamvg.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.widget.ImageView
import org.junit.runner.RunWith
import java.util.concurrent.TimeUnit
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import start.Screens

@RunWith(RobolectricTestRunner::class)
class ExamTest {

    /** The sounds the screens start, by raw resource id (Robolectric's player needs media info to play one). A sound that has played is released (END). */
    private val sounds = mutableListOf<ShadowMediaPlayer>()

    /**
     * A sound counts as played in any of these three states, so one that already finished and was
     * released is still listed.
     */
    private fun played() = sounds.filter { it.state == ShadowMediaPlayer.State.STARTED || it.state == ShadowMediaPlayer.State.PLAYBACK_COMPLETED || it.state == ShadowMediaPlayer.State.END }
        .map { it.sourceResId }

    @Before
    fun listen() {
        // Every source gets default media info, so any sound can be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // Each new player's shadow is added in creation order, which is the order played()
        // reports.
        ShadowMediaPlayer.setCreateListener { _, shadow -> sounds += shadow }
    }

    @After
    fun reset() = Home.reset()

    private fun openExam(home: HomeActivity, link: String): ExamFragment {
        // Navigates by deep link as a link in the app would; settle gives the exam time to load
        // before the current fragment is read.
        Home.host(home).navController.navigate(Uri.parse(link))
        Home.settle()
        return Home.current(home) as ExamFragment
    }

    /** Taps the answer whose correctness is [correct], then the feedback button; returns the feedback text. */
    private fun answer(exam: ExamFragment, correct: Boolean): String {
        // The first answer whose isCorrect matches is picked, and the same index is used for
        // questionItems, so its rows are taken to be in answer order.
        val index = exam.viewModel.question.value!!.answers.indexOfFirst { it.isCorrect == correct }
        exam.questionItems!![index].root.performClick()
        Home.settle()
        // After a pick, the secondary button holds the feedback; its text is read before the click
        // moves on.
        val button = exam.binding!!.holder.secondary as MaterialButton
        val feedback = button.text.toString()
        button.performClick()
        Home.settle()
        return feedback
    }

    @Test
    fun aLessonQuizAsksEachQuestionGivesFeedbackAndEndsInTheResults() {
        val home = Home.open("MATE")
        val exam = openExam(home, "elvevo://exam?lessonId=MATE-L1")
        val texts = Screens.texts(exam.requireView())
        assertTrue(texts.toString(), "1 de 2" in texts)
        // Either of two question texts may come first, so the question order isn't pinned.
        assertTrue(texts.toString(), texts.any { it == "Resuelve la ecuación:" || it == "¿Qué valor de x cumple la ecuación?" })
        assertEquals("Correcto", answer(exam, true))
        assertEquals(listOf(R.raw.correct), played())
        assertTrue("2 de 2" in Screens.texts(exam.requireView()))
        assertEquals("Incorrecto", answer(exam, false))
        // A failed quiz ends with the failed-exam sound after the two answer sounds.
        assertEquals(listOf(R.raw.correct, R.raw.incorrect, R.raw.finish_failed_exam), played())
        val results = Home.current(home)
        assertTrue(results is ResultsFragment)
        val shown = Screens.texts(results.requireView())
        // One of two right shows 1/2 and Reprobado, with 2/2 shown as the score to reach.
        assertTrue(shown.toString(), shown.containsAll(listOf("1/2", "Reprobado", "Vas por buen camino, repasa los temas que fallaste.", "2/2")))
        // Each answer's sound is released once it has played.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // Two seconds of looper time let both answer sounds complete and be released.
        assertEquals(listOf(ShadowMediaPlayer.State.END, ShadowMediaPlayer.State.END), sounds.take(2).map { it.state })
        (results as ResultsFragment).binding!!.bttClose.performClick()
        Home.settle()
        assertTrue(Home.current(home) is LearnFragment)
    }

    /**
     * Writes an exam document whose length is the count of question ids given.
     */
    private fun exam(id: String, vararg questionIds: String) =
        FirebaseFirestore.getInstance().collection("courses/UNAM/exams").document(id)
            .set(mapOf("id" to id, "length" to questionIds.size, "questionIds" to questionIds.toList()))

    @Test
    fun thePassingScoreShownIsOneThatPasses() {
        exam("MATE-T3", "Q-MATE-001", "Q-MATE-002", "Q-MATE-003")
        val home = Home.open("MATE")
        val exam = openExam(home, "elvevo://exam?examId=MATE-T3")
        answer(exam, true)
        answer(exam, true)
        answer(exam, false)
        val shown = Screens.texts(Home.current(home).requireView())
        // Two of three right fails, and the passing score shown is 3/3, a score that does pass.
        assertTrue(shown.toString(), shown.containsAll(listOf("2/3", "Reprobado", "3/3")))
    }

    @Test
    fun anExamWhoseQuestionsAreAllMissingEndsInEmptyResults() {
        // Neither id names a stored question.
        exam("MATE-T0", "NOPE-1", "NOPE-2")
        val home = Home.open("MATE")
        Home.host(home).navController.navigate(Uri.parse("elvevo://exam?examId=MATE-T0"))
        Home.settle()
        val results = Home.current(home)
        assertTrue(results is ResultsFragment)
        // With no question loaded, the exam goes straight to results showing 0/0.
        assertTrue(Screens.texts(results.requireView()).contains("0/0"))
    }

    @Test
    fun aUnitExamLoadsByItsIdAndLeavingAsksFirst() {
        val home = Home.open("MATE")
        val exam = openExam(home, "elvevo://exam?examId=MATE-U2")
        assertTrue("1 de 2" in Screens.texts(exam.requireView()))
        // Back inside an exam does not leave at once; it asks first.
        home.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(Screens.texts(dialog.window!!.decorView).contains("¿Quieres salir del examen? Perderás tu avance."))
        // Confirming leaves the exam and returns to Learn.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Home.settle()
        assertTrue(Home.current(home) is LearnFragment)
    }

    @Test
    fun aQuestionOfTheResultsOpensForReview() {
        val home = Home.open("MATE")
        val exam = openExam(home, "elvevo://exam?lessonId=MATE-L3")
        // The first answer is wrong, so its correct and selected answers are two different rows in
        // the review.
        answer(exam, false)
        answer(exam, true)
        val results = Home.current(home) as ResultsFragment
        // The answered questions come from the results' own arguments, so the tap targets the body
        // the results list shows.
        val answered = results.requireArguments().getParcelable<Exam>("exam")!!.answeredQuestions
        Home.tap(results.requireView(), answered[0].question[0].body)
        val review = Home.current(home)
        assertTrue(review is QuestionFragment)
        val texts = Screens.texts(review.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("1 de 2", answered[0].question[0].body)))
        // Each answer's checkbox drawable is mapped to the resource it was created from; a row
        // with no drawable maps to null.
        val marks = (review as QuestionFragment).answerViews!!.map { shadowOf((it.checkbox as ImageView).drawable)?.createdFromResId }
        assertEquals(R.drawable.ic_circle_correct, marks[answered[0].indexOfCorrect])
        assertEquals(R.drawable.ic_circle_incorrect, marks[answered[0].indexOfSelected])
        // Back from the review returns to the results, not to Learn.
        review.requireActivity().onBackPressedDispatcher.onBackPressed()
        Home.settle()
        assertTrue(Home.current(home) is ResultsFragment)
    }

    @Test
    fun anExamThatCannotBeFoundSaysSo() {
        val home = Home.open("MATE")
        openExam(home, "elvevo://exam?examId=NOPE")
        // The message is looked for on the whole activity, not on the exam view.
        assertTrue(Screens.texts(home).contains("Oops, parece que hubo un error :/"))
    }

    @Test
    fun allAnswersRightPassesWithConfettiAndThePassedSound() {
        val home = Home.open("MATE")
        val exam = openExam(home, "elvevo://exam?examId=MATE-U2")
        answer(exam, true)
        answer(exam, true)
        val results = Home.current(home) as ResultsFragment
        assertTrue(Screens.texts(results.requireView()).containsAll(listOf("2/2", "¡Perfecto!", "¡Perfecto! No fallaste ninguna.")))
        // Confetti is asserted visible only for this perfect score.
        assertEquals(android.view.View.VISIBLE, results.binding!!.vConfetti.visibility)
        assertEquals(listOf(R.raw.correct, R.raw.correct, R.raw.finish_passed_exam), played())
    }
}
