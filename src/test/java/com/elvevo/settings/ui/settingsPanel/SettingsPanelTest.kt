/*
 * Drives the settings panel through the real app under Robolectric. Each test signs in, seeds the
 * shared preferences file, launches the home screen and opens the panel from the top bar, then
 * acts on the panel's views and dialogs. The main looper is idled after each click so queued
 * navigation, dialog display and listeners run before anything is asserted. Firebase Auth state is
 * process-wide, so signing out after every test keeps one test's user out of the next.
 */
package com.elvevo.settings.ui.settingsPanel

import android.content.Context
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import com.ixsalio.android.guiaunamvg.R
import com.ixsalio.android.guiaunamvg.ui.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import start.Screens

@RunWith(RobolectricTestRunner::class)
class SettingsPanelTest {

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * The start tests show that a signed-in user plus a stored course id makes the launch land on
     * home; without either, the app opens onboarding and the top-bar button is not there.
     */
    private fun openPanel(): SettingsPanelFragment {
        val auth = FirebaseAuth.getInstance()
        auth.signInAnonymously()
        auth.currentUser!!.updateProfile(UserProfileChangeRequest.Builder().setDisplayName("Ana").build())
        RuntimeEnvironment.getApplication().getSharedPreferences("elvevo_universidades", Context.MODE_PRIVATE)
            .edit().putString("COURSE_ID", "UNAM").commit()
        val home = Screens.launch() as FragmentActivity
        home.findViewById<android.view.View>(R.id.bttAction).performClick()
        ShadowLooper.idleMainLooper()
        val host = home.supportFragmentManager.findFragmentById(R.id.vNavHost) as NavHostFragment
        // single() fails the test if the nav host holds no panel or more than one.
        return host.childFragmentManager.fragments.filterIsInstance<SettingsPanelFragment>().single()
    }

    @Test
    fun theTopBarOpensThePanelWithTheUserAndUniversityAndARenameShowsTheNewName() {
        val panel = openPanel()
        Screens.settle()
        val shown = Screens.texts(panel.requireView())
        // The shown texts are the failure message, so a miss prints what the panel did show.
        assertTrue(shown.toString(), shown.containsAll(listOf("Ana", "UNAM")))

        // The test expects this view to open an alert dialog holding an etName field, whose
        // positive button applies the typed name.
        panel.binding!!.vProfile.tvExpirationDate.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.etName)!!.setText("Beto")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Screens.settle()
        assertTrue(Screens.texts(panel.requireView()).contains("Beto"))
    }

    @Test
    fun aClosedPanelHasNoContextLeft() {
        val panel = openPanel()
        // Fragment.getContext returns null once the fragment is detached, so the looper is idled
        // to let the dismissal finish before the check.
        panel.dismiss()
        ShadowLooper.idleMainLooper()

        assertNull(panel.context)
    }

    @Test
    fun signingOutAfterConfirmingSignsOutClearsTheSavedProgressAndRestartsFromTheSplash() {
        val panel = openPanel()
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("elvevo_universidades", Context.MODE_PRIVATE)
        // Seeded so that its removal after signing out can be observed.
        preferences.edit().putString("SAVED_PROGRESS", "{}").commit()

        panel.binding!!.vSignOut.root.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        assertNull(preferences.getString("SAVED_PROGRESS", null))
        assertNull(FirebaseAuth.getInstance().currentUser)
        // Robolectric records started activities on the activity's shadow, and the next one must
        // be the splash, so the app restarts from its first screen.
        val next = shadowOf(panel.requireActivity()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
    }
}
