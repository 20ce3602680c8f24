/*
 * Builds the anonymous-account screen by inflating a layout, binding each required child view by
 * id, and wiring those views to listeners and to the view model. onCreateView fills the nullable
 * binding, onViewCreated reads it and onDestroyView clears it, so the binding is only valid
 * between those calls. After wiring, the fragment observes the view model's state and posts an
 * Init event with the current user's display name; state and events are the same LiveData, so the
 * observer receives that event.
 */
package com.elvevo.auth.ui.anonymous

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.anonymous.AnonymousClickListener
import app.anonymous.AnonymousEvent
import app.anonymous.AnonymousViewData
import app.anonymous.BackPressCallback
import app.anonymous.HiltBaseFragment
import app.auth.setStatusBarColor
import app.state.StateObserver
import app.ui.NavClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.ixsalio.android.guiaunamvg.R
import databinding.FragmentAnonymousBinding

class AnonymousFragment : HiltBaseFragment() {

    /**
     * Non-null only while the fragment's view exists.
     */
    var binding: FragmentAnonymousBinding? = null
    val viewModel: AnonymousViewModel by viewModels()

    fun navigateUp() {
        findNavController().navigateUp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be freed while the fragment
        // itself lives on.
        this.binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_anonymous, container, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.bttCreateAccount
        // Each step sets id before its lookup, so the first missing view leaves the run block with
        // id naming it. For example, if etEmail is absent, id is R.id.etEmail and its resource
        // name goes into the exception.
        run {
            val bttCreateAccount =
                ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = R.id.bttLoginWithApple
            val bttLoginWithApple =
                ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.bttLoginWithFacebook
            val bttLoginWithFacebook =
                ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.bttLoginWithGoogle
            val bttLoginWithGoogle =
                ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.bttPrivacy
            val bttPrivacy =
                ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = R.id.bttTerms
            val bttTerms =
                ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = R.id.etEmail
            val etEmail =
                ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.etName
            val etName =
                ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.etPass
            val etPass =
                ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
            id = R.id.navBack
            val navBack =
                ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.vLoading
            val vLoading =
                ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            // The inflated root must be a RelativeLayout, or this cast throws ClassCastException.
            FragmentAnonymousBinding(
                view as RelativeLayout, bttCreateAccount, bttLoginWithApple,
                bttLoginWithFacebook, bttLoginWithGoogle, bttPrivacy, bttTerms,
                etEmail, etName, etPass, navBack, vLoading, 0
            ).also {
                this.binding = it
                // This non-local return leaves onCreateView itself, so the exception below is
                // reached only when a lookup failed.
                return it.root
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the colour is set again after returning from another screen.
        activity?.setStatusBarColor(R.color.white)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Relies on onCreateView having set binding; it throws if binding is null.
        val binding = this.binding!!
        // Registered against the view lifecycle, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, onBackPressed = BackPressCallback(this@AnonymousFragment))
        binding.navBack.setOnClickListener(NavClickListener(this@AnonymousFragment))
        binding.bttCreateAccount.setOnClickListener(
            AnonymousClickListener(this@AnonymousFragment, binding)
        )
        viewModel.state.observe(viewLifecycleOwner, StateObserver(this@AnonymousFragment))
        // With no signed-in user or no display name, the Init event carries an empty string.
        viewModel.events.postValue(
            AnonymousEvent.Init(
                AnonymousViewData(
                    viewModel.auth.currentUser?.displayName.orEmpty()
                )
            )
        )
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

}
