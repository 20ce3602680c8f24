/*
 * Holds the Play Store billing state behind the payment method screen. startPlayStoreConnection
 * connects the client and then launches a coroutine that prepares the product's purchase. Whenever
 * the service drops, it reconnects after a one-second pause. launchPurchaseFlow opens the purchase
 * for skuDetails, its result goes to the listener built from this view model, and onCleared ends
 * the connection.
 */
package com.elvevo.pay.ui.paymentMethod

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.results.ScreenObserver
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import com.elvevo.core.data.model.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import pay.product.ProductRepository
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import payment.ui.PreparePurchaseFlowCoroutine
import purchase.ActivatePurchaseUseCase

@HiltViewModel
class PaymentMethodViewModel @Inject constructor(
  @ApplicationContext context: Context,
  val repository: ProductRepository,
  val sessionStore: ActivatePurchaseUseCase,
) : ViewModel() {

  @JvmField
  val loading = MutableLiveData(false)

  val skuDetailsAvailable = MutableLiveData(false)
  /**
   * Same object as skuDetailsAvailable, exposed read-only, so setting skuDetailsAvailable enables
   * or disables the Play Store button.
   */
  val enabled: LiveData<Boolean> = skuDetailsAvailable

  private val _events = MutableLiveData<SingleEvent<String>>()
  val events: LiveData<SingleEvent<String>> = _events

  /**
   * The order id of a registered Play Store purchase, for the screen to open its confirmation.
   */
  val purchaseCompleted = MutableLiveData<SingleEvent<String>>()

  /**
   * lateinit, so reading it before assignment throws, and launchPurchaseFlow depends on it having
   * been set.
   */
  lateinit var skuDetails: SkuDetails

  /**
   * Built once per view model, with pending purchases enabled and this view model wrapped as the
   * purchases listener.
   */
  val billingClient: BillingClient = BillingClient.newBuilder(context)
    .setListener(ScreenObserver(this))
    .enablePendingPurchases()
    .build()

  fun startPlayStoreConnection(productId: String) {
    val listener = object : BillingClientStateListener {

      override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Looks the product up and queries its SKU; with no details found, the button stays
        // disabled.
        viewModelScope.launch(block = PreparePurchaseFlowCoroutine(this@PaymentMethodViewModel, productId))
      }

      override fun onBillingServiceDisconnected() {
        // Runs in viewModelScope, so reconnecting stops once the view model is cleared. Each drop
        // hides the loader, waits 1000 ms and reconnects with the same productId.
        viewModelScope.launch {
          loading.value = false
          delay(1000L)
          startPlayStoreConnection(productId)
        }
      }
    }
    billingClient.startConnection(listener)
  }

  /**
   * Opens the Play Store purchase of the queried SKU; its result comes back to the purchases
   * listener.
   */
  fun launchPurchaseFlow(activity: Activity) {
    billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build())
  }

  override fun onCleared() {
    billingClient.endConnection()
  }

  suspend fun loadSkuDetails(sku: String): SkuDetails? {
    val skusList = listOf(sku)
    val result = billingClient.querySkuDetails(SkuDetailsParams.newBuilder().setSkusList(skusList).setType(BillingClient.SkuType.INAPP).build())
    // Asks for exactly one in-app SKU, and a null or empty details list gives null.
    return result.skuDetailsList?.firstOrNull()
  }

}
