/*
 * Links an email-and-password credential to the current Firebase user and reports progress through
 * the view model's events. createAccount posts Loading first. It then rejects an invalid email, or
 * a password under six characters, with an Error. Otherwise it links the credential and sets the
 * optional nickname as the display name before posting Created. AnonymousSubmitCoroutine wraps
 * that call as a suspend function value.
 */
package app.anonymous

import app.anonymous.AnonymousEvent.Created
import app.anonymous.AnonymousEvent.Error
import app.anonymous.AnonymousEvent.Loading
import app.auth.isValidEmail
import com.google.firebase.FirebaseException
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.ktx.userProfileChangeRequest
import com.elvevo.auth.ui.anonymous.AnonymousViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

internal suspend fun AnonymousViewModel.createAccount(
    email: String, password: String, nickname: String?
) {
    events.postValue(Loading)

    if (!email.isValidEmail()) {
        events.postValue(Error("El email no es válido"))
        return
    } else if (password.length < 6) {
        events.postValue(Error("La contraseña debe tener por lo menos 6 caracteres"))
        return
    }

    val credential = EmailAuthProvider.getCredential(email, password)

    try {
        auth.currentUser!!.linkWithCredential(credential).await()
    } catch (error: FirebaseException) {
        error.printStackTrace()
        crashlytics.recordException(error)
        events.postValue(Error(error.message))
        return
    }

    try {
        auth.currentUser?.updateProfile(
            userProfileChangeRequest {
                displayName = nickname
            }
        )?.await()
        events.postValue(Created)
    } catch (error: Exception) {
        error.printStackTrace()
        crashlytics.recordException(error)
        events.postValue(Created)
    }
}

// The account creation as a block that a Java caller can launch.
class AnonymousSubmitCoroutine(
    private val model: AnonymousViewModel,
    private val email: String,
    private val password: String,
    private val nickname: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.createAccount(email, password, nickname)
    }
}
