/*
 * Shows a cover screen whose logo, title and subtitle come from viewData, with two buttons whose
 * clicks go to CoverClickListener instances built with different integer arguments. onCreateView
 * inflates the layout and checks every required child before storing them in binding.
 * onViewCreated then reads binding and viewData, so both must be ready by that point. The status
 * bar colour is set on every resume, and binding is cleared when the view is destroyed.
 */
package com.elvevo.onboarding.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.NavOptions
import bindings.FragmentCoverBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.onboarding.data.model.CoverViewData
import app.auth.setStatusBarColor
import app.onboarding.hilt.CoverClickListener
import app.onboarding.hilt.HiltCoverFragment
import androidx.viewbinding.ViewBindings

class CoverFragment : HiltCoverFragment() {
    /**
     * Non-null only between a successful onCreateView and onDestroyView. onViewCreated asserts it
     * with !!, so it throws if creation did not store it.
     */
    private var binding: FragmentCoverBinding? = null

    /**
     * Holds resource ids for the logo and both texts. It must be assigned before onViewCreated
     * runs, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var viewData: CoverViewData

    @JvmField var slideInNavOptions: NavOptions? = null
    @JvmField var fadeInNavOptions: NavOptions? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = layoutInflater.inflate(R.layout.fragment_cover, null, false)

        // Each required child view is looked up in turn; the first missing one is reported by name
        var missingId = R.id.bttAuth
        val authButton = ViewBindings.findChildViewById<MaterialButton>(root, R.id.bttAuth)
        if (authButton != null) {
            missingId = R.id.bttStart
            val startButton = ViewBindings.findChildViewById<MaterialButton>(root, R.id.bttStart)
            if (startButton != null) {
                missingId = R.id.tvSubtitle
                val subtitle = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.tvSubtitle)
                if (subtitle != null) {
                    missingId = R.id.tvTitle
                    val title = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.tvTitle)
                    if (title != null) {
                        missingId = R.id.vLogo
                        val logo = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.vLogo)
                        if (logo != null) {
                            // The cast throws ClassCastException if the layout's root is not a
                            // LinearLayout.
                            val layout = root as LinearLayout
                            binding = FragmentCoverBinding(layout, authButton, startButton, subtitle, title, logo)
                            return layout
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, and missingId names that view. For example, a
        // missing bttStart reports R.id.bttStart even though bttAuth was found.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding!!) {

            // viewData holds resource ids, not strings, so the title and subtitle are resolved
            // through getString.
            this.logo.setImageResource(viewData.logo)
            this.title.text = getString(viewData.title)
            this.subtitle.text = getString(viewData.subtitle)

            // Both listeners keep a reference to this fragment, and only the integer argument
            // tells them apart.
            authButton.setOnClickListener(CoverClickListener(this@CoverFragment, 1))
            startButton.setOnClickListener(CoverClickListener(this@CoverFragment, 0))
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume rather than once, so the colour is applied again each time the
        // screen returns to the front.
        requireActivity().setStatusBarColor(R.color.greyx, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment, which can outlive its view, does not keep the
        // destroyed views alive.
        binding = null
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
