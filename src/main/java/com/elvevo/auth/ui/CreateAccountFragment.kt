/*
 * Sign-up screen that inflates its layout, hands the password editor action, the back press and
 * each button to helper listeners built with this fragment, and watches viewModel.events through
 * AuthObserver. attemptSignUp validates the form in a fixed order and posts either one validation
 * error or Loading followed by account creation in a coroutine, all as SingleEvent values on
 * viewModel.events. Activity results go to the Facebook callback manager and, for Google sign-in,
 * to the view model. The lateinit managers must be assigned before onViewCreated or
 * onActivityResult runs, or access throws UninitializedPropertyAccessException.
 */
package com.elvevo.auth.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import com.facebook.login.LoginManager
import com.elvevo.auth.data.model.AuthConfig
import com.elvevo.auth.ui.auth.AuthViewModel
import com.elvevo.core.data.model.SingleEvent
import app.auth.hideKeyboard
import app.auth.isValidEmail
import com.facebook.CallbackManager
import kotlinx.coroutines.launch
import auth.createAccountWithEmail
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import databinding.FragmentCreateAccountBinding
import observer.AuthObserver
import signup.BackPressedHandler
import authui.CreateAccountClickListener
import authui.CreateAccountFragmentBase
import authui.EditorActionListener
import signup.FacebookLoginCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CreateAccountFragment : CreateAccountFragmentBase() {
    val viewModel: AuthViewModel by viewModels()
    lateinit var authConfig: AuthConfig
    /**
     * Used in onViewCreated, where the Facebook login callback is registered on it, and in every
     * onActivityResult call.
     */
    lateinit var callbackManager: CallbackManager
    lateinit var loginManager: LoginManager
    /**
     * Null until onCreateView inflates it; later uses go through safe calls and so do nothing
     * while it is null.
     */
    var binding: FragmentCreateAccountBinding? = null
    lateinit var crashlytics: FirebaseCrashlytics
    lateinit var navOptions: NavOptions
    lateinit var googleSignInClient: GoogleSignInClient
    companion object {
        /**
         * Click code given to navBack; the other buttons get the literals 1 to 5, a distinct code
         * each.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Every result goes to callbackManager first, whatever the request code; only code 9001 is
     * also passed to handleGoogleSignInResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager.onActivityResult(requestCode, resultCode, data)
        // Google sign-in request code
        if (requestCode == 9001) {
            viewModel.apply { handleGoogleSignInResult(data) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCreateAccountBinding.inflate(inflater, container, false)
        // The !! cannot fail here, since binding was just assigned a non-null value.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.etPass?.setOnEditorActionListener(EditorActionListener(this))
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = BackPressedHandler(this)
        )

        binding?.run {
            navBack.setOnClickListener(CreateAccountClickListener(this@CreateAccountFragment, DEFAULT_VALUE))
            bttCreateAccount.setOnClickListener(CreateAccountClickListener(this@CreateAccountFragment, 1))
            bttLoginWithApple.setOnClickListener(CreateAccountClickListener(this@CreateAccountFragment, 2))
            bttLoginWithFacebook.setOnClickListener(CreateAccountClickListener(this@CreateAccountFragment, 3))
            bttPrivacy.setOnClickListener(CreateAccountClickListener(this@CreateAccountFragment, 5))
            bttTerms.setOnClickListener(CreateAccountClickListener(this@CreateAccountFragment, 4))
        }

        // Bound to viewLifecycleOwner, so observation stops when the view is destroyed even if the
        // fragment instance survives.
        viewModel.events.observe(viewLifecycleOwner, AuthObserver(this))
        loginManager.registerCallback(callbackManager, FacebookLoginCallback(this))
    }

    fun attemptSignUp() {
        binding?.etPass?.hideKeyboard()
        val email = binding?.etEmail?.text.toString()
        val password = binding?.etPass?.text.toString()
        val name = binding?.etName?.text.toString()

        // Checks run top to bottom and only the first failure is posted: with an empty name and an
        // empty email, only the name message appears.
        when {
            name.isEmpty() -> {
                viewModel.events.value = SingleEvent(AuthViewModel.AuthState.ValidationError("Ingresa tu nombre"))
            }
            email.isEmpty() -> {
                viewModel.events.value = SingleEvent(AuthViewModel.AuthState.ValidationError("Ingresa tu correo electrónico"))
            }
            // Format is checked only after emptiness, so an empty field never gets the format
            // message.
            !email.isValidEmail() -> {
                viewModel.events.value = SingleEvent(AuthViewModel.AuthState.ValidationError("Checa que el correo sea válido"))
            }
            // The password is only checked for being empty; no length or strength rule applies
            // here.
            password.isEmpty() -> {
                viewModel.events.value = SingleEvent(AuthViewModel.AuthState.ValidationError("Ingresa tu contraseña"))
            }
            else -> {
                // Loading is posted before the coroutine starts, so observers see it first.
                viewModel.events.value = SingleEvent(AuthViewModel.AuthState.Loading)
                // Runs in the view model's scope, so it outlives the fragment's view and is
                // cancelled only when the view model is cleared.
                viewModel.viewModelScope.launch { viewModel.createAccountWithEmail(email, password, name) }
            }
        }
    }

    fun showLoading() {
        // Only shows the overlay; nothing in this class hides it again.
        binding?.vLoading?.visibility = View.VISIBLE
    }
}
