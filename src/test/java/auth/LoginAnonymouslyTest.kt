/*
 * Runs LoginAnonymouslyCoroutine against an AuthViewModel built on the FirebaseAuth instance. It
 * then checks the signed-in user and the latest event the model emitted.
 */
package auth

import android.app.Application
import com.elvevo.auth.ui.auth.AuthViewModel
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginAnonymouslyTest {

    /**
     * The test and the view model share this instance, so the test reads the user the coroutine
     * signed in.
     */
    private val auth = FirebaseAuth.getInstance()

    @After
    fun tearDown() {
        // Sign-out clears the instance's current user, so the next test starts signed out.
        auth.signOut()
    }

    @Test
    fun anonymousSignInKeepsTheTypedNameAndEndsInSuccess() = runBlocking {
        val viewModel = AuthViewModel(auth)
        LoginAnonymouslyCoroutine(viewModel, "Ana López").invoke(this)

        val user = auth.currentUser!!
        assertTrue(user.isAnonymous)
        assertEquals("Ana López", user.displayName)
        // events.value is the latest emitted wrapper, and its value is the AuthState carried in
        // it.
        assertEquals(AuthViewModel.AuthState.Success, viewModel.events.value?.value)
    }
}
