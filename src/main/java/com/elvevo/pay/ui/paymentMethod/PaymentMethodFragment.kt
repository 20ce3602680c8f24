/*
 * Shows the payment choices for a product: the card and OXXO buttons open their own screens with
 * this screen's arguments, and the Play Store button starts an in-app purchase through
 * PaymentMethodViewModel. onCreateView builds the binding by hand. onViewCreated then wires the
 * clicks and the observers that mirror the view model's loading, message, enabled and purchase
 * state. The billing connection is started last, once every observer is registered.
 */
package com.elvevo.pay.ui.paymentMethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.ixsalio.android.guiaunamvg.R
import databinding.FragmentPaymentMethodBinding
import app.auth.setStatusBarColor
import payment.ui.BaseFragment
import payment.ui.OrderConfirmNavigator
import payment.ui.PaymentMethodArgs

internal class PaymentMethodFragment : BaseFragment() {

  private var _binding: FragmentPaymentMethodBinding? = null
  /**
   * Throws if read before onCreateView has assigned _binding, so views can be touched only from
   * onCreateView onward.
   */
  private val binding get() = _binding!!

  private val args by navArgs<PaymentMethodArgs>()

  private val viewModel by viewModels<PaymentMethodViewModel>()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Inflated with no parent and not attached, because the fragment framework adds the returned
    // root to the container itself. The layout root must be a ConstraintLayout, or the cast below
    // throws.
    val v = inflater.inflate(R.layout.fragment_payment_method, null, false)
    // Error for a view id that the inflated layout does not contain
    fun missingView(id: Int) =
      NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
    // Each view is looked up among the root's descendants, and the first missing id aborts with
    // its resource name, so dropping or renaming an id in the layout fails here.
    _binding = FragmentPaymentMethodBinding(
      root = v as ConstraintLayout,
      bttBack = ViewBindings.findChildViewById<ImageView>(v, R.id.bttBack) ?: throw missingView(R.id.bttBack),
      bttCard = ViewBindings.findChildViewById<MaterialButton>(v, R.id.bttCard) ?: throw missingView(R.id.bttCard),
      bttOXXO = ViewBindings.findChildViewById<MaterialButton>(v, R.id.bttOXXO) ?: throw missingView(R.id.bttOXXO),
      bttPlayStore = ViewBindings.findChildViewById<MaterialButton>(v, R.id.bttPlayStore)
        ?: throw missingView(R.id.bttPlayStore),
      tvTitle = ViewBindings.findChildViewById<TextView>(v, R.id.tvTitle) ?: throw missingView(R.id.tvTitle),
      vLoader = ViewBindings.findChildViewById<CircularProgressIndicator>(v, R.id.vLoader)
        ?: throw missingView(R.id.vLoader),
      vLoaderWindow = ViewBindings.findChildViewById<View>(v, R.id.vLoaderWindow)
        ?: throw missingView(R.id.vLoaderWindow),
      vPlayStoreIcon = ViewBindings.findChildViewById<ImageView>(v, R.id.vPlayStoreIcon)
        ?: throw missingView(R.id.vPlayStoreIcon)
    )
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    activity?.setStatusBarColor(R.color.grey05)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    with(requireActivity().onBackPressedDispatcher) {
      // Bound to viewLifecycleOwner, so it is removed along with the view. While it is present,
      // system back pops this screen off the navigation back stack.
      addCallback(viewLifecycleOwner) { findNavController().popBackStack() }
    }

    with(binding) {
      // Goes through the dispatcher so that the on-screen arrow runs the same callback as system
      // back.
      bttBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
      // args.toBundle() hands this screen's arguments, including productId, to the chosen payment
      // screen.
      bttCard.setOnClickListener { findNavController().navigate(R.id.cardPaymentFragment, args.toBundle()) }
      bttOXXO.setOnClickListener { findNavController().navigate(R.id.oxxoPaymentFragment, args.toBundle()) }
      // Enabled once the product's SKU details are in; tapping opens the Play Store purchase.
      bttPlayStore.setOnClickListener {
          viewModel.launchPurchaseFlow(requireActivity())
      }
    }

    viewModel.loading.observe(viewLifecycleOwner) { loading ->
      binding.vLoader.isVisible = loading
      // The spinner and the window behind it share one flag, so loading true shows both and false
      // hides both.
      binding.vLoaderWindow.isVisible = loading
    }
    viewModel.events.observe(viewLifecycleOwner) { event ->
      event.once?.let { message ->
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
      }
    }
    viewModel.enabled.observe(viewLifecycleOwner) { enabled ->
      binding.bttPlayStore.isEnabled = enabled
    }

    // A registered purchase opens its order confirmation.
    viewModel.purchaseCompleted.observe(viewLifecycleOwner) { event ->
      event.runOnce(OrderConfirmNavigator(this))
    }

    // Called after the observers above are registered, so state changes that arrive from the
    // connection reach this view.
    viewModel.startPlayStoreConnection(productId = args.productId)
  }

  companion object {
    private const val INITIAL_VALUE = 0
  }
}
