/*
 * Walks the onboarding flow through Screens.launch and OnboardingActivity: the cover, the
 * university list and its search, the name step that creates an anonymous account, and the
 * change-university mode. Each step is reached by tapping a labelled view, and Onboarding.shown
 * returns the fragment now in the nav host. Outcomes are checked in the COURSE_ID preference, the
 * Firebase user and the next activity Robolectric recorded as started.
 */
package com.elvevo.onboarding.ui

import android.content.Context
import android.content.Intent
import com.ixsalio.android.guiaunamvg.ui.OnboardingActivity
import org.robolectric.Robolectric
import android.view.View
import androidx.fragment.app.FragmentActivity
import android.widget.EditText
import com.ixsalio.android.guiaunamvg.R
import org.junit.Assert.assertFalse
import com.elvevo.auth.ui.LoginFragment
import com.google.firebase.auth.FirebaseAuth
import com.ixsalio.android.guiaunamvg.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.Screens

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    /**
     * The preferences file where the onboarding screens store the chosen course under COURSE_ID.
     */
    private val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("elvevo_universidades", Context.MODE_PRIVATE)

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun theCoverStartsWithTheUniversitiesOrSignsIn() {
        val activity = Screens.launch()
        Screens.tap(Onboarding.shown(activity).requireView(), "Comenzar")
        val universities = Onboarding.shown(activity)
        assertEquals(UniversityFragment::class.java, universities.javaClass)
        assertTrue(Screens.texts(universities.requireView()).containsAll(listOf("UNAM", "IPN", "UAM")))

        // A second launch starts on the cover again, where Ya tengo cuenta leads to the login
        // screen instead.
        val again = Screens.launch()
        Screens.tap(Onboarding.shown(again).requireView(), "Ya tengo cuenta")
        assertEquals(LoginFragment::class.java, Onboarding.shown(again).javaClass)
    }

    @Test
    fun aSearchWithoutAccentsFindsTheUniversityAndThePickIsKept() {
        val activity = Screens.launch()
        Screens.tap(Onboarding.shown(activity).requireView(), "Comenzar")
        val screen = Onboarding.shown(activity).requireView()
        screen.findViewById<View>(R.id.bttSearch).performClick()
        screen.findViewById<EditText>(R.id.etSearch).setText("AUTONOMA")
        // The list filters off the main thread, so it is polled until Universidad de Guadalajara
        // drops out; the unaccented query AUTONOMA still matches names written Autónoma.
        val found = Onboarding.settled { Screens.texts(screen).takeIf { "Universidad de Guadalajara" !in it } }
        assertTrue(found.containsAll(listOf("Universidad Nacional Autónoma de México", "Universidad Autónoma Metropolitana",
            "Benemérita Universidad Autónoma de Puebla")))
        // IPN's name has no Autónoma in it, so neither its full name nor its short one may remain.
        assertFalse(found.contains("Instituto Politécnico Nacional") || found.contains("IPN"))

        // Picking a university stores its short id, here UAM, and moves on to the name step.
        Screens.tap(screen, "Universidad Autónoma Metropolitana")
        assertEquals("UAM", preferences.getString("COURSE_ID", null))
        assertEquals(NameFragment::class.java, Onboarding.shown(activity).javaClass)
    }

    @Test
    fun aTypedNameGetsAnAnonymousAccountAndOpensHome() {
        val activity = Screens.launch()
        Screens.tap(Onboarding.shown(activity).requireView(), "Comenzar")
        Screens.tap(Onboarding.shown(activity).requireView(), "UNAM")
        val screen = Onboarding.shown(activity).requireView()
        screen.findViewById<EditText>(R.id.etFullName).setText("Ana López")
        // Continuar signs in anonymously, sets the typed display name and starts HomeActivity.
        Screens.tap(screen, "Continuar")

        val user = FirebaseAuth.getInstance().currentUser!!
        assertTrue(user.isAnonymous)
        assertEquals("Ana López", user.displayName)
        assertEquals("UNAM", preferences.getString("COURSE_ID", null))
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun changingTheUniversityOpensHomeOrBackCloses() {
        // With a user and a course already set, the change_university extra opens the university
        // list directly.
        FirebaseAuth.getInstance().signInAnonymously()
        preferences.edit().putString("COURSE_ID", "UNAM").commit()
        val intent = Intent(RuntimeEnvironment.getApplication(), OnboardingActivity::class.java).putExtra("change_university", true)
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        // Tapping IPN overwrites UNAM and goes straight to home.
        Screens.tap(Onboarding.shown(activity).requireView(), "IPN")
        assertEquals("IPN", preferences.getString("COURSE_ID", null))
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val again = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        // Back in this mode finishes the activity and leaves the stored IPN in place.
        Onboarding.shown(again).requireView().findViewById<View>(R.id.bttBack).performClick()
        assertTrue(again.isFinishing)
        assertEquals("IPN", preferences.getString("COURSE_ID", null))
    }

    @Test
    fun backFromTheUniversitiesReturnsToTheCoverAndBackThereCloses() {
        val activity = Screens.launch() as FragmentActivity
        Screens.tap(Onboarding.shown(activity).requireView(), "Comenzar")
        // The first back returns to the cover; the second, with nothing left to pop, finishes the
        // activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(CoverFragment::class.java, Onboarding.shown(activity).javaClass)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
