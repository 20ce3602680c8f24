package auth

import com.elvevo.auth.ui.auth.AuthViewModel
import com.elvevo.auth.ui.auth.AuthViewModel.AuthState
import com.elvevo.core.data.model.SingleEvent
import kotlinx.coroutines.tasks.await

internal suspend fun AuthViewModel.loginAnonymously(username: String) {
    val viewModel = this;

    // Published before the network call so progress shows while signing in.
    viewModel.authState.value = SingleEvent(AuthState.Loading)

    try {
        val authResult = viewModel.auth.signInAnonymously().await();
        // Success is set only after the username is saved; any exception becomes Error.
        viewModel.saveUser(authResult.user, username)
        viewModel.authState.value = SingleEvent(AuthState.Success);
    } catch (error: Exception) {
        error.printStackTrace();
        viewModel.authState.value = SingleEvent(AuthState.Error(error.message ?: "Ocurrió un error, intentalo más tarde"));
    }
}
