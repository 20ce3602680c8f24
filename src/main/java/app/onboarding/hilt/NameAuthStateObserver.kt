/*
 * Drives the name screen from each auth state: Loading shows the binding's quaternary view,
 * Success navigates to the fragment's onSuccessIntent, and Error shows the message in a snackbar
 * on relativeLayout and hides quaternary again.
 */
package app.onboarding.hilt

import android.view.View
import app.auth.showSnackbar
import com.elvevo.auth.ui.auth.AuthViewModel
import com.elvevo.onboarding.ui.NameFragment

class NameAuthStateObserver(

    private val fragment: NameFragment,

) : (AuthViewModel.AuthState) -> Unit {

    override fun invoke(state: AuthViewModel.AuthState) {

        // Any other state falls to the else branch and changes nothing, and a null binding skips
        // the view updates.
        when (state) {

            is AuthViewModel.AuthState.Loading -> {

                (fragment.binding?.quaternary as View?)?.visibility = View.VISIBLE
            }

            is AuthViewModel.AuthState.Success -> {

                fragment.navigateTo(fragment.viewData.onSuccessIntent)
            }

            is AuthViewModel.AuthState.Error -> {

                fragment.binding?.relativeLayout?.let {

                    showSnackbar(

                        it,
                        state.message,
                    )
                }

                (fragment.binding?.quaternary as View?)?.visibility = View.GONE
            }

            else -> Unit
        }
    }
}
