/*
 * Creates an email/password account, saves the user under the given username, and reports the
 * outcome as a single-use Success or Error event.
 */
package auth

import com.elvevo.auth.ui.auth.AuthViewModel
import com.elvevo.auth.ui.auth.AuthViewModel.AuthState
import com.elvevo.core.data.model.SingleEvent
import kotlinx.coroutines.tasks.await

internal suspend fun AuthViewModel.createAccountWithEmail(email: String, password: String, username: String) {
    val viewModel = this;
    try {
        val authResult = viewModel.auth.createUserWithEmailAndPassword(email, password).await();
        val user = authResult.user;
        viewModel.saveUser(user, username);

        val singleEvent = SingleEvent(AuthState.Success);
        viewModel.events.value = singleEvent;
    } catch (error: Exception) {
        // Any exception from sign-up or saveUser becomes an Error event. A null message falls back
        // to a fixed Spanish text.
        error.printStackTrace();

        val singleEvent = SingleEvent(AuthState.Error(error.message ?: "Ocurrió un error, intentalo más tarde"));
        viewModel.events.value = singleEvent;
    }
}
