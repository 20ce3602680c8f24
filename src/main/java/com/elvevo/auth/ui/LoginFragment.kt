/*
 * Runs the sign-in screen: it inflates the layout binding and wires the views to helper objects.
 * The back press and the password field's editor action each get a helper, and each button gets a
 * LoginClickListener with its own index from 0 to 6. It also observes the view model's events with
 * AuthStateObserver. submitLogin checks the email and password locally and posts either an Error
 * event or Submitting, followed by loginWithEmail. onActivityResult sends results to the Facebook
 * callback manager and passes Google results to the view model.
 */
package com.elvevo.auth.ui

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.elvevo.auth.data.model.AuthConfig
import com.elvevo.auth.ui.auth.AuthViewModel
import com.elvevo.core.data.model.SingleEvent
import h4.AuthStateObserver
import javax.inject.Inject
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import oc.LoginBinding
import authui.BackPressedCallback
import authui.EditorActionListener
import authui.FacebookLoginCallback
import authui.LoginClickListener
import authui.LoginFragmentBase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.auth.hideKeyboard
import app.auth.isValidEmail
import auth.loginWithEmail
import kotlinx.coroutines.launch

class LoginFragment : LoginFragmentBase() {
  companion object {
    // Request code used for the Google sign-in result
    private const val RC_SIGN_IN = 9001
    const val INITIAL_VALUE = 0
  }

  /**
   * Set in onCreateView, and every later access goes through ?., so calls made before inflation do
   * nothing.
   */
  var binding: LoginBinding? = null
  val viewModel: AuthViewModel by viewModels()

  @Inject
  lateinit var authConfig: AuthConfig

  @Inject
  lateinit var googleSignInClient: GoogleSignInClient

  @Inject
  lateinit var callbackManager: CallbackManager

  @Inject
  lateinit var loginManager: LoginManager

  @Inject
  lateinit var crashlytics: FirebaseCrashlytics


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToRoot is false because the fragment manager attaches the returned root itself.
    binding = LoginBinding.inflate(inflater, container, false)
    return this.binding!!.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding?.bttResetPassword?.let { btt ->
      btt.setPaintFlags(btt.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
    }

    binding?.etPass?.setOnEditorActionListener(
      EditorActionListener(
        this
      )
    )
    requireActivity().getOnBackPressedDispatcher().addCallback(
      this,
      onBackPressed = BackPressedCallback(
        this
      )
    )
    // Each button gets a distinct index, from 0 to 6, in the shared listener class, so the indices
    // must stay matched to their buttons.
    binding?.navBack?.setOnClickListener(LoginClickListener(this, 0))
    binding?.bttLoginWithEmail?.setOnClickListener(LoginClickListener(this, 1))
    binding?.bttCreateAccount?.setOnClickListener(LoginClickListener(this, 2))
    binding?.bttLoginWithFacebook?.setOnClickListener(LoginClickListener(this, 3))
    binding?.bttLoginWithGoogle?.setOnClickListener(LoginClickListener(this, 4))
    binding?.bttTerms?.setOnClickListener(LoginClickListener(this, 5))
    binding?.bttPrivacy?.setOnClickListener(LoginClickListener(this, 6))
    viewModel.events.observe(getViewLifecycleOwner(), AuthStateObserver(this))
    loginManager.registerCallback(callbackManager, FacebookLoginCallback(this))
  }

  fun submitLogin() {

    binding?.etPass?.hideKeyboard()

    // If the binding or field is null, toString() on null gives the text "null", which is not
    // empty, so that case reaches the isValidEmail check.
    val email = binding?.etEmail?.text.toString()
    val password = binding?.etPass?.text.toString()

    // Branches are tried in order and only the first failure is posted: an empty email with an
    // empty password reports just "Ingresa tu correo electrónico".
    when {
      email.isEmpty() -> {
        viewModel.events.value = SingleEvent(
          AuthViewModel.AuthState.Error("Ingresa tu correo electrónico")
        )
      }

      !email.isValidEmail() -> {
        viewModel.events.value = SingleEvent(
          AuthViewModel.AuthState.Error("Checa que el correo sea válido")
        )
      }

      password.isEmpty() -> {
        viewModel.events.value = SingleEvent(
          AuthViewModel.AuthState.Error("Ingresa tu contraseña")
        )
      }

      else -> {
        // Submitting is posted before the coroutine starts, so observers see it ahead of any state
        // produced by loginWithEmail.
        viewModel.events.value = SingleEvent(AuthViewModel.AuthState.Submitting)
        viewModel.viewModelScope.launch { viewModel.loginWithEmail(email, password) }
      }
    }

  }

  fun showLoading() {
    binding?.vLoading?.visibility = View.VISIBLE
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Every result goes to the callback manager, which only acts on those belonging to the
    // Facebook login flow.
    callbackManager.onActivityResult(requestCode, resultCode, data)

    // Only this request code reaches handleGoogleSignInResult; data may be null.
    if (requestCode == RC_SIGN_IN) {
      viewModel.handleGoogleSignInResult(data)
    }
  }
}
