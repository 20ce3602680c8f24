/*
 * Turns a Google ID token into a Firebase credential, signs in with it, and emits Success or Error
 * as a single-use event. No user record is saved.
 */
package auth

import com.google.firebase.auth.GoogleAuthProvider
import com.elvevo.auth.ui.auth.AuthViewModel
import com.elvevo.auth.ui.auth.AuthViewModel.AuthState
import com.elvevo.core.data.model.SingleEvent
import kotlinx.coroutines.tasks.await

internal suspend fun AuthViewModel.firebaseAuthWithGoogleToken(idToken: String) {
    val viewModel = this;
    try {
        // Only the ID token is passed; the access-token argument is null.
        val credential = GoogleAuthProvider.getCredential(idToken, null);
        viewModel.auth.signInWithCredential(credential).await()
        viewModel.events.value = SingleEvent(AuthState.Success);
    } catch (error: Exception) {
        error.printStackTrace();
        viewModel.events.value = SingleEvent(AuthState.Error(error.message ?: "Ocurrió un error, intentalo más tarde"));
    }
}
