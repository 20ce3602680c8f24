package signup

import android.view.View
import com.elvevo.auth.ui.CreateAccountFragment
import com.elvevo.auth.ui.auth.AuthViewModel.AuthState
import com.elvevo.core.data.model.SingleEvent
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

/**
 * Result of the Facebook login started from the create-account screen: its token signs in to
 * Firebase; a cancel hides the loader and an error is shown as an error state.
 */
class FacebookLoginCallback(private val fragment: CreateAccountFragment) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        fragment.viewModel.handleFacebookAccessToken(result.accessToken)
    }

    override fun onCancel() {
        fragment.binding?.vLoading?.visibility = View.GONE
    }

    override fun onError(error: FacebookException) {
        fragment.viewModel.events.value =
            SingleEvent(AuthState.Error(error.message ?: "Ocurrió un error, intentalo más tarde"))
    }
}
