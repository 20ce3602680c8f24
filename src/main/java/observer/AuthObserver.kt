package observer

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.auth.showSnackbar
import com.elvevo.auth.ui.CreateAccountFragment
import com.elvevo.auth.ui.auth.AuthViewModel.AuthState
import com.elvevo.core.data.model.SingleEvent

/**
 * Create-account screen states: the loader shows while the account is made, a success opens the
 * screen of the fragment's authConfig (its intent, else its uri with the fragment's navigation
 * options), and a validation or sign-up error hides the loader and shows its message.
 */
class AuthObserver(private val fragment: CreateAccountFragment) : Observer<SingleEvent<AuthState>> {

    override fun onChanged(value: SingleEvent<AuthState>) {
        value.runOnce { state ->
            when (state) {
                is AuthState.Loading -> fragment.showLoading()
                is AuthState.Success -> {
                    val intent = fragment.authConfig.onSuccessIntent
                    val uri = fragment.authConfig.onSuccessUri
                    if (intent != null) {
                        fragment.startActivity(intent)
                    } else if (uri != null) {
                        fragment.findNavController().navigate(uri, fragment.navOptions)
                    }
                }
                is AuthState.ValidationError -> {
                    fragment.binding?.vLoading?.visibility = View.GONE
                    fragment.binding?.root?.let { showSnackbar(it, state.message) }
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
