/*
 * Collects a name, signs in anonymously with it through AuthViewModel, and then moves on to the
 * next screen. onCreateView stores the back button, the name field and the loading view in a
 * TaggedHolder. onViewCreated focuses the field, opens the keyboard, and hands the done key, the
 * back button and the system back press to listener objects built with this fragment. The view
 * model's events are watched by a ScreenObserver. navigateTo opens either a given intent or the
 * success uri from viewData.
 */
package com.elvevo.onboarding.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ui.NavClickListener
import com.google.android.material.textfield.TextInputEditText
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.auth.ui.auth.AuthViewModel
import com.elvevo.onboarding.data.model.NameViewData
import authui.EditorActionListener
import app.auth.hideKeyboard
import app.auth.setStatusBarColor
import app.auth.toggleKeyboard
import app.core.TaggedHolder
import app.results.ScreenObserver
import app.onboarding.hilt.HiltNameFragment
import app.onboarding.hilt.NameFragmentBackCallback
import auth.loginAnonymously
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBindings

class NameFragment : HiltNameFragment() {

    /**
     * Null until onCreateView succeeds. Every use goes through ?., so the calls are skipped while
     * it is null.
     */
    var binding: TaggedHolder? = null
    /**
     * Supplies onSuccessUri, so it must be assigned before navigateTo takes its else branch.
     */
    lateinit var viewData: NameViewData
    val viewModel: AuthViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = layoutInflater.inflate(R.layout.fragment_name, null, false)

        // Each required child view is looked up in turn; the first missing one is reported by name
        var missingId = R.id.bttBack
        val backButton = ViewBindings.findChildViewById<ImageView>(root, R.id.bttBack)
        if (backButton != null) {
            missingId = R.id.etFullName
            val nameInput = ViewBindings.findChildViewById<TextInputEditText>(root, R.id.etFullName)
            if (nameInput != null) {
                missingId = R.id.vLoading
                val loadingView = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.vLoading)
                if (loadingView != null) {
                    // The cast throws ClassCastException if the layout's root is not a
                    // RelativeLayout.
                    binding = TaggedHolder(root as RelativeLayout, backButton, nameInput, loadingView)
                    return binding!!.relativeLayout
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    /**
     * The field is reached by casting tertiary, and a value of another type throws
     * ClassCastException. Focus and the keyboard are requested here, once the view exists, so the
     * screen opens ready for typing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding?.tertiary as TextInputEditText?)?.setOnEditorActionListener(EditorActionListener(this))
        (binding?.tertiary as TextInputEditText?)?.requestFocus()
        (binding?.tertiary as TextInputEditText?)?.toggleKeyboard()

        // Tied to viewLifecycleOwner, so a callback added for an earlier view is removed along
        // with that view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = NameFragmentBackCallback(this))

        (binding?.secondary as ImageView?)?.setOnClickListener(NavClickListener(this))

        // Observing with viewLifecycleOwner stops delivery once this view is destroyed.
        viewModel.events.observe(viewLifecycleOwner, ScreenObserver(this))
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setStatusBarColor(R.color.greyx, true)
    }

    fun navigateBack() {
        // The keyboard is hidden through the layout before navigating up, while the view is still
        // attached.
        binding?.relativeLayout?.hideKeyboard()
        findNavController().navigateUp()
    }

    /**
     * Signs in anonymously under the typed name, as the keyboard's done key does, and closes the
     * keyboard without waiting for the result.
     */
    fun submitName() {
        val name = (binding?.tertiary as TextInputEditText?)?.text.toString()
        // The sign-in runs in the view model's scope, so it is not cancelled along with this view.
        // The name is read before launch, so later edits do not change what is sent.
        viewModel.viewModelScope.launch { viewModel.loginAnonymously(name) }
        binding?.relativeLayout?.hideKeyboard()
    }

    // Opens the screen that follows the sign-in: the intent if there is one, else viewData's uri.
    fun navigateTo(intent: Intent?) {
        if (intent != null) {
            startActivity(intent)
        } else {
            // When viewData has no success uri, nothing happens.
            viewData.onSuccessUri?.let { findNavController().navigate(it) }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
