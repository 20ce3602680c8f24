package com.elvevo.pay.ui.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import app.di.FragmentComponentBase
import app.di.HiltEntryFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.auth.setStatusBarColor
import app.card.CardBackCallback
import app.card.CardNumberWatcher
import app.card.ExpiryDateWatcher
import app.card.payWithCard
import app.results.ScreenObserver
import cardscreen.CardBinding
import com.ixsalio.android.guiaunamvg.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payment.ui.PaymentMethodArgs

/**
 * The card form. Pay tokenizes the card and pays on an IO thread; ScreenObserver shows each state
 * and opens the confirmation on success.
 */
@AndroidEntryPoint
class CardFragment : HiltEntryFragment() {

    override fun inject(component: FragmentComponentBase) = component.injectCardFragment(this)

    private val viewModel: CardViewModel by viewModels()
    // The payment method screen hands its own arguments on.
    private val navArgs: PaymentMethodArgs by navArgs()

    lateinit var binding: CardBinding

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CardBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.setStatusBarColor(R.color.grey05)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            onBackPressed = CardBackCallback(this)
        )

        binding.cardNumberInput.addTextChangedListener(CardNumberWatcher(this))
        binding.expiryInput.addTextChangedListener(ExpiryDateWatcher(this))
        binding.btnPay.setOnClickListener { pay() }

        viewModel.cardState.observe(viewLifecycleOwner, ScreenObserver(this))
    }

    /**
     * Undoes the Loading look: loader and its window hidden, pay button at full alpha.
     */
    fun hideLoader() {
        binding.vLoader.visibility = View.GONE
        binding.vLoaderWindow.visibility = View.GONE
        binding.btnPay.alpha = 1f
    }

    private fun pay() {
        // The fields are read on the main thread before switching to the IO dispatcher.
        val cardNumber = binding.cardNumberInput.text?.toString()
        val expiry = binding.expiryInput.text?.toString()
        val cvv = binding.cvvInput.text?.toString()
        val cardHolder = binding.cardHolderInput.text?.toString()
        val email = binding.emailInput.text?.toString()
        val activity = requireActivity()
        val productId = navArgs.productId
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            payWithCard(viewModel, cardNumber, expiry, cvv, cardHolder, email, activity, productId)
        }
    }
}
