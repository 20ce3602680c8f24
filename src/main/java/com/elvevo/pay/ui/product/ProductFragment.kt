/*
 * Shows a product and starts its purchase, sending a non-anonymous user straight to payment-method
 * selection and an anonymous one to sign-in first. Once the view exists, it strikes through the
 * price text, passes this fragment to the back and button handlers, observes the view model's
 * state and loads the product named in the navigation arguments on the IO dispatcher. The view
 * model's isLoading flag links startPurchase and onResume: it is set before the sign-in deep link
 * and consumed on the next resume.
 */
package com.elvevo.pay.ui.product

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.firebase.auth.FirebaseAuth
import com.ixsalio.android.guiaunamvg.R
import com.ixsalio.android.guiaunamvg.databinding.FragmentProductBinding
import app.auth.setStatusBarColor
import app.di.FragmentComponentBase
import app.di.HiltEntryFragment
import app.product.ProductBackCallback
import app.product.ProductClickListener
import app.product.ProductFragmentArgs
import app.product.loadProduct
import app.results.ScreenObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProductFragment : HiltEntryFragment() {

	override fun inject(component: FragmentComponentBase) = component.injectProductFragment(this)

	private val viewModel: ProductViewModel by viewModels()
	private val navArgs: ProductFragmentArgs by navArgs()

	@JvmField
	var binding: FragmentProductBinding? = null

	@Inject
	lateinit var auth: FirebaseAuth

	companion object {
		const val DEFAULT_POSITION = 0
	}

	/**
	 * A null current user takes the else branch and goes straight to payment, just as a
	 * non-anonymous user does.
	 */
	fun startPurchase() {
		val currentUser = auth.currentUser
		// Anonymous users have to sign in before paying
		if (currentUser != null && currentUser.isAnonymous) {
			// Records that sign-in was started from here, so onResume knows to continue the
			// purchase when this fragment returns.
			viewModel.isLoading = true
			val deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(
				"example://auth".toUri()
			).build()
			findNavController().navigate(deepLinkRequest)
		} else {
			navigateToPayment()
		}
	}

	fun navigateToPayment() {
		// Falls back to the repository's default product when nothing is selected, and the id
		// reaches the payment destination under the key productId.
		val selectedProductId = viewModel.selectedId ?: viewModel.priceRepository.defaultProductId()
		findNavController().navigate(
			R.id.action_productFragment_to_paymentMethodFragment,
			bundleOf(Pair("productId", selectedProductId))
		)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		val view = inflater.inflate(R.layout.fragment_product, null, false)
		binding = FragmentProductBinding.bind(view)
		return binding!!.root
	}

	override fun onResume() {
		super.onResume()
		activity?.setStatusBarColor(R.color.grey05)

		// Returning from the sign-in screen
		if (viewModel.isLoading) {
			// The flag is cleared before the user check, so if the user is still anonymous the
			// flow ends and later resumes do nothing.
			viewModel.isLoading = false
			val currentUser = auth.currentUser
			if (currentUser != null && !currentUser.isAnonymous) {
				navigateToPayment()
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding!!.ttPrice.paintFlags = binding!!.ttPrice.paintFlags or
			Paint.STRIKE_THRU_TEXT_FLAG

		// BOTON HACIA ATRAS
		requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
			onBackPressed = ProductBackCallback(this)
		)

		// EVENTOS DE BOTONES
		binding!!.bttBuyBottom.setOnClickListener(ProductClickListener(this, 0))
		binding!!.bttBuy.setOnClickListener(ProductClickListener(this, 1))
		binding!!.bttSupport.setOnClickListener(ProductClickListener(this, 2))
		
		viewModel.state.observe(viewLifecycleOwner, ScreenObserver(this))
		val model = viewModel
		val productId = navArgs.productId
		// The coroutine runs in the view model's scope, so the load is not tied to
		// viewLifecycleOwner and outlives this view.
		model.viewModelScope.launch(Dispatchers.IO) {
			model.loadProduct(productId)
		}
	}
}
