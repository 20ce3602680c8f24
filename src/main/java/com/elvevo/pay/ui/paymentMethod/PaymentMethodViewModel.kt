package com.elvevo.pay.ui.paymentMethod

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.results.ScreenObserver
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import com.elvevo.core.data.model.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import pay.product.ProductRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import purchase.ActivatePurchaseUseCase

@HiltViewModel
class PaymentMethodViewModel @Inject constructor(
  @ApplicationContext context: Context,
  private val repository: ProductRepository,
  val sessionStore: ActivatePurchaseUseCase,
) : ViewModel() {

  private val _loading = MutableLiveData(false)
  val loading: LiveData<Boolean> = _loading

  private val _enabled = MutableLiveData(false)
  val enabled: LiveData<Boolean> = _enabled

  private val _events = MutableLiveData<SingleEvent<String>>()
  val events: LiveData<SingleEvent<String>> = _events

  /**
   * Set only after a successful product query; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var skuDetails: SkuDetails

  /**
   * One client per ViewModel, closed in onCleared.
   */
  private val billingClient: BillingClient = BillingClient.newBuilder(context)
    .setListener(ScreenObserver(this))
    .enablePendingPurchases()
    .build()

  fun startPlayStoreConnection(productId: String) {
    val listener = object : BillingClientStateListener {

      override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Query runs on IO, so results are published with postValue.
        viewModelScope.launch(Dispatchers.IO) {
          val details = querySkuDetails(productId)
          // With no details found, the button stays disabled.
          if (details != null) {
            skuDetails = details
            _enabled.postValue(true)
          }
        }
      }

      override fun onBillingServiceDisconnected() {
        // Retries every second while the ViewModel lives; clearing it cancels viewModelScope and
        // stops the loop.
        viewModelScope.launch {
          _loading.value = false
          delay(1000L)
          startPlayStoreConnection(productId)
        }
      }
    }
    billingClient.startConnection(listener)
  }

  override fun onCleared() {
    billingClient.endConnection()
  }

  /**
   * Queries a single in-app product; returns null when the details list is null or empty.
   */
  private suspend fun querySkuDetails(sku: String): SkuDetails? {
    val skusList = listOf(sku)
    val result = billingClient.querySkuDetails(SkuDetailsParams.newBuilder().setSkusList(skusList).setType(BillingClient.SkuType.INAPP).build())
    return result.skuDetailsList?.firstOrNull()
  }

}
