package h4

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.auth.showSnackbar
import com.elvevo.auth.ui.LoginFragment
import com.elvevo.auth.ui.auth.AuthViewModel.AuthState
import com.elvevo.core.data.model.SingleEvent

/**
 * Login screen states: the loader shows while signing in, a success opens the screen of the
 * fragment's authConfig (its intent, else its uri), and an error hides the loader and shows its
 * message.
 */
class AuthStateObserver(private val fragment: LoginFragment) : Observer<SingleEvent<AuthState>> {

    override fun onChanged(value: SingleEvent<AuthState>) {
        value.runOnce { state ->
            when (state) {
                is AuthState.Submitting -> fragment.showLoading()
                is AuthState.Success -> {
                    val intent = fragment.authConfig.onSuccessIntent
                    val uri = fragment.authConfig.onSuccessUri
                    if (intent != null) {
                        fragment.startActivity(intent)
                    } else if (uri != null) {
                        fragment.findNavController().navigate(uri)
                    }
                }
                is AuthState.Error -> {
                    fragment.binding?.vLoading?.visibility = View.GONE
                    fragment.binding?.root?.let { showSnackbar(it, state.message) }
                }
                else -> Unit
            }
        }
    }
}
