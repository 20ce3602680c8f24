/*
 * Checks the simulator entry from Learn for a free user and a paid user. The free user sees the
 * simulator's summary and is sent to the buy dialog on start, while a paid user goes on to the
 * careers screen. The paid test signs in and writes the subscription before Home.open, and then
 * checks that home has copied the paid plan into preferences before the simulator is tapped.
 */
package com.elvevo.exam.ui.simulator

import com.elvevo.learn.ui.learn.Home
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.ixsalio.android.guiaunamvg.R
import dates.formatDate
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Screens

@RunWith(RobolectricTestRunner::class)
class SimulatorTest {

    @After
    fun reset() = Home.reset()

    @Test
    fun aFreeUserSeesTheSimulatorAndIsSentToBuyIt() {
        val home = Home.open("MATE")
        Home.tap(home.window.decorView, "Simulador")
        val simulator = Home.current(home) as SimulatorFragment
        val texts = Screens.texts(simulator.requireView())
        // The header shows the course with today's date from formatDate, so the expected text is
        // built the same way.
        assertTrue(texts.toString(), texts.containsAll(listOf("UNAM · ${formatDate(Date())}", "11 preguntas", "Empezar simulador")))
        Home.tap(simulator.requireView(), "Empezar simulador")
        val entry = Home.host(home).navController.currentBackStackEntry!!
        assertEquals(R.id.buyDialog, entry.destination.id)
        assertEquals("EXAMS", entry.arguments!!.getString("type"))
        // No activity was started; the free user stays within the app's navigation.
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun aUserWithAPaidPlanGoesOnToChooseCareers() {
        // Signing in first gives the uid the subscription is written under, and Home.open then
        // skips its own sign-in.
        val uid = FirebaseAuth.getInstance().signInAnonymously().result.user!!.uid
        // What the server writes for a paid plan; the home screen keeps the stored plan in step with it.
        FirebaseFirestore.getInstance().collection("users").document(uid).collection("subscriptions")
            .document("UNIVERSITY").set(mapOf("userType" to "GENIO"))
        val home = Home.open("MATE")
        // The plan in preferences already matches the paid subscription before the tap.
        assertEquals("GENIO", Home.prefs().getString("USER_TYPE", null))
        Home.tap(home.window.decorView, "Simulador")
        Home.tap(Home.current(home).requireView(), "Empezar simulador")
        // Starting goes to a separate activity, checked by its class name.
        assertEquals("com.elvevo.legacy.ui.careers.CareersActivity", shadowOf(home).nextStartedActivity.component!!.className)
    }
}
