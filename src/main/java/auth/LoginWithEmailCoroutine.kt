/*
 * Signs in an existing email/password user and reports Success or Error as a single-use event.
 * Unlike account creation, it saves no user data and emits no Loading.
 */
package auth

import com.elvevo.auth.ui.auth.AuthViewModel
import com.elvevo.auth.ui.auth.AuthViewModel.AuthState
import com.elvevo.core.data.model.SingleEvent
import kotlinx.coroutines.tasks.await

internal suspend fun AuthViewModel.loginWithEmail(email: String, password: String) {
    val viewModel = this;
    try {
        viewModel.auth.signInWithEmailAndPassword(email, password).await();

        val singleEvent = SingleEvent(AuthState.Success);
        viewModel.events.value = singleEvent;
    } catch (error: Exception) {
        error.printStackTrace();

        val singleEvent = SingleEvent(AuthState.Error(error.message ?: "Ocurrió un error, intentalo más tarde"));
        viewModel.events.value = singleEvent;
    }
}
