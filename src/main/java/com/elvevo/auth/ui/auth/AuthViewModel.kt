package com.elvevo.auth.ui.auth

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.q_2
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.elvevo.core.data.model.SingleEvent
import e3.a_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import l5.b_2
import p8.g_2
import p8.h_2
import p8.t_2

class AuthViewModel(private val auth: FirebaseAuth) : ViewModel() {
    private val mutableEvents: q_2<SingleEvent<AuthState>> = q_2()
    val events: LiveData<SingleEvent<AuthState>> = mutableEvents

    /**
     * A missing intent, or one with no account extra, produces a result with no account. When
     * there is no account, the status extra is used, or Status.x if it is absent.
     */
    fun handleGoogleSignInResult(data: Intent?) {
        firebaseAuthWithGoogle(
            if (data == null) {
                b_2(null, Status.x)
            } else {
                val signInStatus = data.getParcelableExtra<Status>("googleSignInStatus")
                val signInAccount =
                    data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
                // The account extra wins even if a status extra is also present.
                if (signInAccount != null) {
                    val status = Status.v
                    b_2(signInAccount, status)
                } else {
                    val status: Status =
                        signInStatus ?: Status.x
                    b_2(null, status)
                }
            }
        )
    }

    private fun firebaseAuthWithGoogle(result: b_2) {
        val account = result.r
        // A successful task is built only when the check on result.q passes and an account is
        // present. Otherwise a failed task is built from result.q.
        val task: Task<GoogleSignInAccount> = if (result.q.N() && account != null) {
            Tasks.forResult(account)
        } else {
            Tasks.forException(r5.b_2.a(result.q))
        }
        try {
            // getResult rethrows a task failure of type ApiException, which the catch below
            // handles.
            val idToken: String = task.getResult(ApiException::class.java)!!.s!!

            // Success is posted only after the Firebase sign-in finishes. The coroutine ends when
            // the view model is cleared.
            viewModelScope.launch {
                auth.signInWithCredential(GoogleAuthProvider.getCredential(idToken, null)).await()
                mutableEvents.j(SingleEvent(AuthState.Success))
            }
        } catch (e: ApiException) {
            e.printStackTrace()
            // When the exception has no message, a fixed user-facing text is used.
            mutableEvents.j(
                SingleEvent(AuthState.OnError(
                    e.message ?: "Ocurrió un error, intentalo más tarde"
                ))
            )
        }
    }

    /**
     * Any exception from the Facebook credential sign-in is posted as OnError instead of
     * propagating.
     */
    fun handleFacebookAccessToken(token: a_2) =
        viewModelScope.launch {
            try {
                auth.signInWithCredential(g_2(token.u)).await()
                mutableEvents.j(SingleEvent(AuthState.Success))
            } catch (e: Exception) {
                e.printStackTrace()
                mutableEvents.j(
                    SingleEvent(AuthState.OnError(
                        e.message ?: "Ocurrió un error, intentalo más tarde"
                    ))
                )
            }
        }


    sealed class AuthState {
        object Idle: AuthState()
        object Success: AuthState()
        data class OnError(val message: String): AuthState()
    }

    companion object {
        // Updates the user's profile with the given value; a null value marks it for removal
        suspend fun exchangeToken(viewModel: AuthViewModel, user: h_2?, token: String?) {
            val credential = t_2(token, null, token == null, false)
            // With a null user nothing is sent and the call returns at once.
            user?.b0(credential)?.await()
        }
    }

}
