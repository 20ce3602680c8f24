/*
 * Drives the onboarding login and sign-up screens under Robolectric. Each test launches the app
 * through Screens and taps "Ya tengo cuenta" to reach login. It then fills fields by id and taps
 * buttons by label. It checks FirebaseAuth's current user, the fragment Onboarding shows, and the
 * activities started from the shadow activity. Accounts are created directly on FirebaseAuth
 * before the UI runs, and every test signs out afterwards.
 */
package com.elvevo.auth.ui

import android.view.View
import android.widget.EditText
import com.elvevo.onboarding.ui.Onboarding
import com.facebook.FacebookActivity
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.elvevo.onboarding.ui.UniversityFragment
import com.google.firebase.auth.FirebaseAuth
import com.ixsalio.android.guiaunamvg.R
import com.ixsalio.android.guiaunamvg.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Screens

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val auth = FirebaseAuth.getInstance()

    @After
    fun signOut() = auth.signOut()

    /**
     * The root view is read again after the tap, because the tap replaces the shown fragment.
     */
    private fun loginScreen(): Pair<android.app.Activity, View> {
        val activity = Screens.launch()
        Screens.tap(Onboarding.shown(activity).requireView(), "Ya tengo cuenta")
        return activity to Onboarding.shown(activity).requireView()
    }

    private fun type(screen: View, field: Int, text: String) = screen.findViewById<EditText>(field).setText(text)

    @Test
    fun anEmailLoginOpensTheUniversitiesAndThePickOpensHome() {
        // The account is created and then signed out, so the login starts with no current user.
        auth.createUserWithEmailAndPassword("ana@correo.mx", "secreta1")
        auth.signOut()
        val (activity, screen) = loginScreen()
        type(screen, R.id.etEmail, "ana@correo.mx")
        type(screen, R.id.etPass, "secreta1")
        Screens.tap(screen, "Iniciar sesión")

        assertEquals("ana@correo.mx", auth.currentUser!!.email)
        val universities = Onboarding.shown(activity)
        assertEquals(UniversityFragment::class.java, universities.javaClass)
        // After an email login the universities screen hides its back button. INVISIBLE keeps the
        // button's space.
        assertEquals(View.INVISIBLE, universities.requireView().findViewById<View>(R.id.bttBack).visibility)
        Screens.tap(universities.requireView(), "IPN")
        // Picking a university starts HomeActivity, which is taken from the shadow's queue of
        // started activities.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aWrongPasswordIsRefusedWithItsMessage() {
        auth.createUserWithEmailAndPassword("beto@correo.mx", "secreta1")
        auth.signOut()
        val (activity, screen) = loginScreen()
        type(screen, R.id.etEmail, "beto@correo.mx")
        type(screen, R.id.etPass, "otra")
        Screens.tap(screen, "Iniciar sesión")

        // A wrong password leaves no user, keeps LoginFragment on screen, and shows FirebaseAuth's
        // error text.
        assertEquals(null, auth.currentUser)
        assertEquals(LoginFragment::class.java, Onboarding.shown(activity).javaClass)
        assertTrue(Screens.texts(activity).contains("The password is invalid or the user does not have a password."))
    }

    @Test
    fun aNewAccountKeepsItsNameAndOpensTheUniversities() {
        val (activity, login) = loginScreen()
        Screens.tap(login, "Crear cuenta")
        val screen = Onboarding.shown(activity).requireView()
        Screens.tap(screen, "Crear cuenta")
        // Submitting the empty sign-up form shows the name prompt.
        assertTrue(Screens.texts(activity).contains("Ingresa tu nombre"))

        type(screen, R.id.etName, "Carla Ruiz")
        type(screen, R.id.etEmail, "carla@correo.mx")
        type(screen, R.id.etPass, "secreta1")
        // With all three fields filled, the user is created under the typed display name and the
        // universities screen follows.
        Screens.tap(screen, "Crear cuenta")
        val user = auth.currentUser!!
        assertEquals("carla@correo.mx" to "Carla Ruiz", user.email to user.displayName)
        assertEquals(UniversityFragment::class.java, Onboarding.shown(activity).javaClass)
    }

    @Test
    fun theGoogleAndFacebookButtonsStartTheirSignIn() {
        val (activity, login) = loginScreen()
        // Each read takes the next intent started for a result. The Google tap must therefore be
        // checked before the Facebook tap, and each tap must start exactly its own activity.
        fun startsBoth(screen: View) {
            Screens.tap(screen, "Entrar con Google")
            assertEquals(SignInHubActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
            Screens.tap(screen, "Entrar con Facebook")
            assertEquals(FacebookActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
        }
        startsBoth(login)
        Screens.tap(login, "Crear cuenta")
        // The sign-up screen reached from login must start the same two sign-ins.
        startsBoth(Onboarding.shown(activity).requireView())
    }
}
