/*
 * Signs in anonymously, saves the user under the chosen username, and emits Loading, then Success
 * or Error. The class wraps this call as a suspend block for callers that need one.
 */
package auth

import com.elvevo.auth.ui.auth.AuthViewModel
import com.elvevo.auth.ui.auth.AuthViewModel.AuthState
import com.elvevo.core.data.model.SingleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

internal suspend fun AuthViewModel.loginAnonymously(username: String) {
    val viewModel = this;

    // Loading is emitted before the await, unlike the email and Google sign-ins, which emit no
    // Loading.
    viewModel.events.value = SingleEvent(AuthState.Loading)

    try {
        val authResult = viewModel.auth.signInAnonymously().await();
        viewModel.saveUser(authResult.user, username)
        viewModel.events.value = SingleEvent(AuthState.Success);
    } catch (error: Exception) {
        error.printStackTrace();
        viewModel.events.value = SingleEvent(AuthState.Error(error.message ?: "Ocurrió un error, intentalo más tarde"));
    }
}

// The anonymous sign-in as a block that a Java caller can launch.
class LoginAnonymouslyCoroutine(
    private val viewModel: AuthViewModel, private val username: String
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is ignored; the block only forwards to loginAnonymously.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loginAnonymously(username)
    }
}
