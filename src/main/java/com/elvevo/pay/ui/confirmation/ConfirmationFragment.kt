/*
 * Shows an order confirmation screen. onCreateView inflates the layout. onViewCreated then wires
 * back handling and the close button, subscribes ScreenObserver to the view model's data, and
 * starts LoadOrderDetailsCoroutine on the IO dispatcher with the order id from the navigation
 * arguments.
 */
package com.elvevo.pay.ui.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.ixsalio.android.guiaunamvg.R
import app.confirmation.ConfirmationBackHandler
import app.confirmation.HiltConfirmationBaseFragment as ConfirmationBaseFragment
import app.confirmation.ConfirmationFragmentArgs
import app.confirmation.LoadOrderDetailsCoroutine
import databinding.FragmentConfirmationBinding
import app.auth.setStatusBarColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.NavClickListener
import app.results.ScreenObserver

class ConfirmationFragment : ConfirmationBaseFragment() {
    private val navArgs: ConfirmationFragmentArgs by navArgs()
    private val viewModel by viewModels<ConfirmationViewModel>()
    /**
     * Set in onCreateView, which Android calls before onViewCreated, so the non-null assertions
     * there and in onViewCreated hold once the view exists.
     */
    @JvmField
    var binding: FragmentConfirmationBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentConfirmationBinding.inflate(inflater)
        return binding!!.root
    }

    /**
     * Runs on every resume, so the cyan status bar is restored after another screen changes it;
     * the safe call skips this when the fragment has no activity.
     */
    override fun onResume() {
        super.onResume()
        activity?.setStatusBarColor(R.color.cyan, true)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = ConfirmationBackHandler(this),
        )

        binding!!.bttClose.setOnClickListener(NavClickListener(this))

        viewModel.data.observe(viewLifecycleOwner, ScreenObserver(this))
        // Runs each time the view is created, so the order is loaded again after the view is
        // recreated; viewModelScope cancels the job when the view model is cleared.
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = LoadOrderDetailsCoroutine(viewModel, navArgs.orderId),
        )
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
