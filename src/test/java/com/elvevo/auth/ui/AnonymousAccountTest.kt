/*
 * Drives the anonymous-account screen under Robolectric. An anonymous user with a display name and
 * a stored course id launches the app, follows the auth deep link, and turns the account into an
 * email account. The test checks that the name is prefilled and that a short password is refused
 * while the user stays anonymous. It also checks that a valid password converts the user and moves
 * navigation to learnFragment.
 */
package com.elvevo.auth.ui

import android.content.Context
import android.net.Uri
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import com.elvevo.auth.ui.anonymous.AnonymousFragment
import com.elvevo.onboarding.ui.Onboarding
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import com.ixsalio.android.guiaunamvg.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.Screens

@RunWith(RobolectricTestRunner::class)
class AnonymousAccountTest {

    private val auth = FirebaseAuth.getInstance()

    @After
    fun signOut() = auth.signOut()

    @Test
    fun anAnonymousAccountBecomesAnEmailAccountUnderItsName() {
        auth.signInAnonymously()
        auth.currentUser!!.updateProfile(UserProfileChangeRequest.Builder().setDisplayName("Ana").build())
        // commit writes synchronously, so the course id is stored before the app is launched.
        RuntimeEnvironment.getApplication().getSharedPreferences("elvevo_universidades", Context.MODE_PRIVATE)
            .edit().putString("COURSE_ID", "UNAM").commit()
        val home = Screens.launch()
        val host = Onboarding.shown(home).parentFragment as NavHostFragment
        // The deep link is navigated on the nav host that holds the onboarding screen, which
        // should bring up AnonymousFragment.
        host.navController.navigate(Uri.parse("example://auth"))
        val screen = Onboarding.shown(home)
        assertEquals(AnonymousFragment::class.java, screen.javaClass)
        val view = screen.requireView()
        assertEquals("Ana", view.findViewById<EditText>(R.id.etName).text.toString())

        view.findViewById<EditText>(R.id.etName).setText("Ana López")
        view.findViewById<EditText>(R.id.etEmail).setText("ana.lopez@correo.mx")
        // A five-character password fails the six-character minimum shown in the message, and the
        // user remains anonymous.
        view.findViewById<EditText>(R.id.etPass).setText("corta")
        Screens.tap(view, "Crear cuenta")
        assertTrue(auth.currentUser!!.isAnonymous)
        assertTrue(Screens.texts(home).contains("La contraseña debe tener por lo menos 6 caracteres"))

        view.findViewById<EditText>(R.id.etPass).setText("secreta1")
        Screens.tap(view, "Crear cuenta")
        val user = auth.currentUser!!
        assertFalse(user.isAnonymous)
        assertEquals("ana.lopez@correo.mx" to "Ana López", user.email to user.displayName)
        // After success the current user is an email user with the typed name, and the host has
        // moved to learnFragment.
        assertEquals(R.id.learnFragment, host.navController.currentDestination!!.id)
    }
}
