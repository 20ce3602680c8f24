/*
 * Home opens the app the way a user reaches Learn, writing the course and subject into the app's
 * preferences before launch. It also gives tests ways to wait, find the shown screen or a showing
 * dialog, and tap by text; the exam and simulator tests use it too. LearnTest checks what Learn
 * shows for a subject, and the subject picker both when no subject is set and when switching. It
 * also checks where a unit, its lesson, its quiz, its trophy and its video lead.
 */
package com.elvevo.learn.ui.learn

import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.auth.FirebaseAuth
import com.ixsalio.android.guiaunamvg.R
import com.ixsalio.android.guiaunamvg.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import start.Screens

/** Opening home with a university (and a subject or not) the way a user does, and reading what Learn shows. */
object Home {
    /**
     * The same preferences file the app reads; tests write to it and read the app's own writes
     * back.
     */
    fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("elvevo_universidades", Context.MODE_PRIVATE)

    fun open(subjectId: String? = null): HomeActivity {
        // Signs in anonymously only when nobody is signed in, so a test that signed in first keeps
        // its user.
        if (FirebaseAuth.getInstance().currentUser == null) FirebaseAuth.getInstance().signInAnonymously()
        // commit writes before launch so the activity reads the course and subject; putString with
        // a null subjectId removes SUBJECT_ID, the case where the picker opens by itself.
        prefs().edit().putString("COURSE_ID", "UNAM").putString("SUBJECT_ID", subjectId).commit()
        val home = Screens.launch() as HomeActivity
        settle()
        return home
    }

    fun settle() {
        // Five rounds of a 50 ms sleep and a main looper idle, about 250 ms in all, give
        // background loads time to post their results and have them handled.
        repeat(5) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
    }

    fun host(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.vNavHost) as NavHostFragment

    /**
     * The nav host's primary navigation fragment is the shown destination; the !! fails if there
     * is none.
     */
    fun current(activity: FragmentActivity): Fragment = host(activity).childFragmentManager.primaryNavigationFragment!!

    fun <T : DialogFragment> dialog(activity: FragmentActivity, type: Class<T>): T? =
        host(activity).childFragmentManager.fragments.filterIsInstance(type).firstOrNull { it.dialog?.isShowing == true }

    fun dialogTexts(dialog: DialogFragment) = Screens.texts(dialog.requireDialog().window!!.decorView)

    /** Taps the clickable view around the shown text [text] under [root] and lets the app settle. */
    fun tap(root: View, text: String) {
        Screens.tap(root, text)
        settle()
    }

    fun reset() {
        Screens.close()
        FirebaseAuth.getInstance().signOut()
        // Cleared preferences make the next open start with no course or subject.
        prefs().edit().clear().commit()
    }
}

@RunWith(RobolectricTestRunner::class)
class LearnTest {

    @After
    fun reset() = Home.reset()

    @Test
    fun aUserWithASubjectSeesItsUnitsAndItsNameInTheTopBar() {
        val home = Home.open("MATE")
        val texts = Screens.texts(home)
        // The subject's name in the top bar plus its units and lessons.
        assertTrue(texts.toString(), texts.containsAll(listOf("Matemáticas", "Álgebra", "Ecuaciones de primer grado", "Geometría")))
        assertTrue(Home.current(home) is LearnFragment)
    }

    @Test
    fun aUserWithoutASubjectMustPickOneAndThenSeesItsUnits() {
        val home = Home.open()
        // No SUBJECT_ID is stored, so the picker shows on its own.
        val picker = Home.dialog(home, nortaria.NortaRiaFragment::class.java)!!
        // It cannot be dismissed; a subject must be chosen.
        assertTrue(!picker.isCancelable)
        Home.settle()
        assertTrue(Home.dialogTexts(picker).toString(), Home.dialogTexts(picker).containsAll(listOf("Matemáticas", "Física")))
        Home.tap(picker.requireDialog().window!!.decorView, "Física")
        // Picking Física stores its id.
        assertEquals("FISI", Home.prefs().getString("SUBJECT_ID", null))
        // The picker closes after the choice.
        assertTrue(Home.dialog(home, nortaria.NortaRiaFragment::class.java) == null)
        val texts = Screens.texts(home)
        assertTrue(texts.toString(), texts.containsAll(listOf("Física", "Mecánica", "Las leyes de Newton")))
    }

    @Test
    fun theSubjectMenuInTheTopBarSwitchesSubject() {
        val home = Home.open("MATE")
        Home.tap(home.window.decorView, "Matemáticas")
        val picker = Home.dialog(home, nortaria.NortaRiaFragment::class.java)!!
        // Opened from the top bar, the picker can be dismissed.
        assertTrue(picker.isCancelable)
        Home.tap(picker.requireDialog().window!!.decorView, "Química")
        val texts = Screens.texts(home)
        assertTrue(texts.toString(), texts.containsAll(listOf("Química", "Estructura de la materia", "La tabla periódica")))
        // The previous subject's units are gone.
        assertTrue(texts.toString(), "Álgebra" !in texts)
    }

    @Test
    fun aUnitOpensItsResourcesAndItsLessonOpensTheReader() {
        val home = Home.open("MATE")
        Home.tap(home.window.decorView, "Ecuaciones de segundo grado")
        val sheet = Home.dialog(home, app.player.sheet.ResourcesFragment::class.java)!!
        Home.settle()
        val texts = Home.dialogTexts(sheet)
        assertTrue(texts.toString(), texts.containsAll(listOf("Ecuaciones de segundo grado", "Lectura", "La fórmula general", "Video Tutorial")))
        assertTrue(sheet.binding!!.bttStartQuiz.isEnabled)
        Home.tap(sheet.requireDialog().window!!.decorView, "Lectura")
        val lesson = Home.current(home)
        assertTrue(lesson is com.elvevo.lesson.ui.LessonFragment)
        val page = Screens.texts(lesson.requireView())
        assertTrue(page.toString(), page.containsAll(listOf("Ecuaciones de segundo grado", "\$\$x = \\frac{-b \\pm \\sqrt{b^2 - 4ac}}{2a}\$\$")))
        assertTrue(page.any { it.startsWith("• Si el discriminante es positivo") })
        // The lesson has its own toolbar: the home top bar is hidden until back on Learn.
        assertTrue(!home.findViewById<View>(R.id.vTopBar).isShown)
        // Back from the lesson returns to Learn with its top bar and subject shown again.
        home.onBackPressedDispatcher.onBackPressed()
        Home.settle()
        assertTrue(Home.current(home) is LearnFragment)
        assertTrue(Screens.texts(home).containsAll(listOf("Matemáticas", "Álgebra")))
    }

    @Test
    fun addingANoteFromTheLessonOpensTheNoteForThatLesson() {
        val home = Home.open("MATE")
        // Opens lesson MATE-L1 directly by deep link.
        Home.host(home).navController.navigate(android.net.Uri.parse("elvevo://lesson/MATE-L1"))
        Home.settle()
        val lesson = Home.current(home) as com.elvevo.lesson.ui.LessonFragment
        lesson.binding!!.bttAddNote.performClick()
        Home.settle()
        val destination = Home.host(home).navController.currentBackStackEntry!!
        assertEquals(R.id.noteDialog, destination.destination.id)
        val args = destination.arguments!!
        // The note dialog gets the lesson's id, title and subject as arguments.
        assertEquals(listOf("MATE-L1", "Ecuaciones de primer grado", "MATE"),
            listOf(args.getString("lessonId"), args.getString("lessonTitle"), args.getString("subjectId")))
    }

    @Test
    fun startingTheQuizOfAUnitOpensItsExam() {
        val home = Home.open("MATE")
        Home.tap(home.window.decorView, "Ecuaciones de primer grado")
        val sheet = Home.dialog(home, app.player.sheet.ResourcesFragment::class.java)!!
        Home.settle()
        sheet.binding!!.bttStartQuiz.performClick()
        Home.settle()
        val exam = Home.current(home)
        assertTrue(exam is com.elvevo.exam.ui.exam.ExamFragment)
        // The quiz of the unit's lesson opens the exam by lessonId.
        assertEquals("MATE-L1", exam.requireArguments().getString("lessonId"))
    }

    @Test
    fun aUnitTrophyOpensTheUnitExam() {
        val home = Home.open("MATE")
        // The trophy is tapped by its text, 1; it opens exam MATE-U1, whose first screen shows 1
        // de 4.
        Home.tap(home.window.decorView, "1")
        val exam = Home.current(home)
        assertTrue(exam is com.elvevo.exam.ui.exam.ExamFragment)
        assertEquals("MATE-U1", exam.requireArguments().getString("examId"))
        assertTrue(Screens.texts(exam.requireView()).contains("1 de 4"))
    }

    @Test
    fun aVideoOfAUnitOpensThePlayer() {
        val home = Home.open("MATE")
        Home.tap(home.window.decorView, "Ecuaciones de segundo grado")
        val sheet = Home.dialog(home, app.player.sheet.ResourcesFragment::class.java)!!
        Home.settle()
        Home.tap(sheet.requireDialog().window!!.decorView, "La fórmula general")
        val entry = Home.host(home).navController.currentBackStackEntry!!
        // A unit's video opens the fullscreen player directly, with the video id and title as
        // arguments.
        assertEquals(R.id.fullscreenPlayerFragment, entry.destination.id)
        assertEquals(listOf("mateCuadr02", "La fórmula general"), listOf(entry.arguments!!.getString("videoId"), entry.arguments!!.getString("title")))
    }
}
