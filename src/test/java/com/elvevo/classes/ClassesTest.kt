/*
 * Tests the classes tab of home and holds helpers the chat tests share. openClasses signs in
 * anonymously, stores UNAM as the course, launches home and selects the classes tab. waitFor keeps
 * idling the main looper because data loaded on other threads posts back to it. layOut,
 * viewWithText, tap and touch give a fixed screen size, a text search, a click and a touch. The
 * tests check the live season's classes and switching seasons through the picker opened from the
 * top bar.
 */
package com.elvevo.classes

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.ixsalio.android.guiaunamvg.R
import com.ixsalio.android.guiaunamvg.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import start.Screens

/** Opens home for a user of UNAM and taps the Clases tab. */
fun openClasses(): HomeActivity {
    FirebaseAuth.getInstance().signInAnonymously()
    // commit writes synchronously, so the course id is stored before home is launched.
    RuntimeEnvironment.getApplication().getSharedPreferences("elvevo_universidades", Context.MODE_PRIVATE)
        .edit().putString("COURSE_ID", "UNAM").commit()
    val home = Screens.launch() as HomeActivity
    home.findViewById<BottomNavigationView>(R.id.vBottomNavigation).selectedItemId = R.id.classesFragment
    // Idling runs the work the tab selection posted, so the classes screen is in place on return.
    ShadowLooper.idleMainLooper()
    return home
}

/** Lets the main looper run until [done] holds (work on IO threads posts back to it), or fails after 5 s. */
fun waitFor(what: String, done: () -> Boolean) {
    // The deadline is five seconds of wall-clock time from the call.
    val end = System.currentTimeMillis() + 5000
    while (true) {
        // Each pass first runs whatever other threads posted since the last pass, then checks
        // done.
        ShadowLooper.idleMainLooper()
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        // The 20 ms sleep gives IO threads time to finish and post between passes.
        Thread.sleep(20)
    }
}

@RunWith(RobolectricTestRunner::class)
class ClassesTest {

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun theClassesTabListsTheClassesOfTheLiveSeason() {
        val home = openClasses()
        val list = home.findViewById<RecyclerView>(R.id.vRecycler)
        waitFor("the classes") { list.visibility == View.VISIBLE && (list.adapter?.itemCount ?: 0) > 0 }
        // measure(0, 0) passes two UNSPECIFIED specs. The layout then sets 1080 by 1920 bounds, so
        // rows are bound before their texts are read.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val texts = Screens.texts(home)
        assertTrue(texts.toString(), texts.contains("Temporada 2026-2027"))
        assertTrue(texts.toString(), texts.contains("Ecuaciones y funciones"))
        // Only the start and the end of a class row's text are fixed, with " · " as the separator.
        assertTrue(texts.toString(), texts.any { it.startsWith("Matemáticas · ") && it.endsWith(" · 10:00 AM") })
        // This class belongs to the 2025-2026 season, as the next test shows, so it must not be
        // listed under the live season.
        assertTrue(texts.toString(), texts.none { it == "Repaso de álgebra" })
    }

    @Test
    fun theTopBarOpensTheSeasonPickerAndAPickedSeasonShowsItsClasses() {
        val home = openClasses()
        val list = home.findViewById<RecyclerView>(R.id.vRecycler)
        waitFor("the classes") { (list.adapter?.itemCount ?: 0) > 0 }
        // The title inside the top bar is the control that opens the season picker.
        tap(home.findViewById<View>(R.id.vTopBar).findViewById(R.id.vTitle))
        val picker = (shown(home) as com.elvevo.classes.ui.classes.ClassesFragment).seasonPicker
        // The picker is a dialog, so its views live under the dialog window's decor view and not
        // under home's.
        val sheet = picker.dialog!!.window!!.decorView
        waitFor("the seasons") { layOut(sheet); viewWithText(sheet, "Temporada 2025-2026") != null }
        assertTrue(Screens.texts(sheet).toString(), Screens.texts(sheet).containsAll(listOf("Temporadas", "Temporada 2026-2027")))
        tap(viewWithText(sheet, "Temporada 2025-2026")!!)
        waitFor("the picked season's classes") { layOut(list); viewWithText(list, "Repaso de álgebra") != null }
        assertTrue(Screens.texts(home).contains("Temporada 2025-2026"))
        // After a pick the dialog is either gone or no longer showing.
        assertTrue(picker.dialog == null || !picker.dialog!!.isShowing)
    }
}

/** The screen shown in home's nav host. */
fun shown(home: HomeActivity): androidx.fragment.app.Fragment =
    home.supportFragmentManager.findFragmentById(R.id.vNavHost)!!.childFragmentManager.primaryNavigationFragment!!

/** Lays [view] out on a phone-sized screen, so that lists bind their rows. */
fun layOut(view: View) {
    // The width is exactly 1080 and the height at most 1920. The layout height is the measured
    // height but never less than 1920.
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
    view.layout(0, 0, 1080, view.measuredHeight.coerceAtLeast(1920))
}

/** The first view under [root] showing [text]. */
fun viewWithText(root: View, text: String): View? = when {
    // The search is depth-first in child order and returns the first TextView whose whole text
    // equals text. Partial matches do not count.
    root is android.widget.TextView && root.text?.toString() == text -> root
    root is android.view.ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { viewWithText(root.getChildAt(it), text) }.firstOrNull()
    else -> null
}

/** Clicks [view] or the nearest clickable view holding it. */
fun tap(view: View) {
    var v: View? = view
    // Climbs to the first ancestor with a click listener, so a tap on a label inside a clickable
    // row reaches the row. If none has a listener, v ends null and the next line throws.
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    v!!.performClick()
    // Idling runs what the click posted before the caller checks the result.
    ShadowLooper.idleMainLooper()
}

/** Touches the screen at the middle of [view], as a finger does: the view lying on top there gets the touch. */
fun touch(view: View) {
    // Gives window coordinates of the top-left corner; adding half the width and height gives the
    // centre.
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
        // DOWN and then UP are dispatched from the root view, so an overlapping view can take the
        // touch. tap, by contrast, calls performClick on the target directly.
        view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    ShadowLooper.idleMainLooper()
}
