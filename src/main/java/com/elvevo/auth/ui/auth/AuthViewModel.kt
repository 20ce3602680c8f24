package com.elvevo.auth.ui.auth

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.UserProfileChangeRequest
import com.elvevo.core.data.model.SingleEvent
import com.facebook.AccessToken
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import auth.firebaseAuthWithGoogleToken

class AuthViewModel(internal val auth: FirebaseAuth) : ViewModel() {
    val events: MutableLiveData<SingleEvent<AuthState>> = MutableLiveData()

    /**
     * A missing intent, or one with no account extra, produces a result with no account. When
     * there is no account, the status extra is used, or Status.RESULT_INTERNAL_ERROR if it is
     * absent.
     */
    fun handleGoogleSignInResult(data: Intent?) {
        firebaseAuthWithGoogle(
            if (data == null) {
                GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR)
            } else {
                val signInStatus = data.getParcelableExtra<Status>("googleSignInStatus")
                val signInAccount =
                    data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
                // The account extra wins even if a status extra is also present.
                if (signInAccount != null) {
                    GoogleSignInResult(signInAccount, Status.RESULT_SUCCESS)
                } else {
                    GoogleSignInResult(null, signInStatus ?: Status.RESULT_INTERNAL_ERROR)
                }
            }
        )
    }

    private fun firebaseAuthWithGoogle(result: GoogleSignInResult) {
        val account = result.signInAccount
        // A successful task is built only when result.status is a success and an account is
        // present. Otherwise a failed task is built from result.status.
        val task: Task<GoogleSignInAccount> = if (result.status.isSuccess && account != null) {
            Tasks.forResult(account)
        } else {
            Tasks.forException(ApiExceptionUtil.fromStatus(result.status))
        }
        try {
            // getResult rethrows a task failure of type ApiException, which the catch below
            // handles.
            val idToken: String = task.getResult(ApiException::class.java)!!.idToken!!

            // Success is posted only after the Firebase sign-in finishes. The coroutine ends when
            // the view model is cleared.
            viewModelScope.launch {
                firebaseAuthWithGoogleToken(idToken)
            }
        } catch (e: ApiException) {
            e.printStackTrace()
            // When the exception has no message, a fixed user-facing text is used.
            events.setValue(
                SingleEvent(AuthState.Error(
                    e.message ?: "Ocurrió un error, intentalo más tarde"
                ))
            )
        }
    }

    /**
     * Any exception from the Facebook credential sign-in is posted as OnError instead of
     * propagating.
     */
    fun handleFacebookAccessToken(token: AccessToken) =
        viewModelScope.launch {
            try {
                auth.signInWithCredential(FacebookAuthProvider.getCredential(token.token)).await()
                events.setValue(SingleEvent(AuthState.Success))
            } catch (e: Exception) {
                e.printStackTrace()
                events.setValue(
                    SingleEvent(AuthState.Error(
                        e.message ?: "Ocurrió un error, intentalo más tarde"
                    ))
                )
            }
        }


    sealed class AuthState {
        object Idle: AuthState()
        object Success: AuthState()
        object Loading: AuthState()
        object Submitting: AuthState()
        data class ValidationError(val message: String): AuthState()
        data class Error(val message: String): AuthState()
    }

    // Saves the user's name as the display name of the account's profile.
    suspend fun saveUser(user: FirebaseUser?, username: String) = updateDisplayName(this, user, username)

    companion object {
        // Updates the user's profile with the given value; a null value marks it for removal
        suspend fun updateDisplayName(viewModel: AuthViewModel, user: FirebaseUser?, displayName: String?) {
            val profileUpdate = UserProfileChangeRequest.Builder().setDisplayName(displayName).build()
            // With a null user nothing is sent and the call returns at once.
            user?.updateProfile(profileUpdate)?.await()
        }
    }

}
