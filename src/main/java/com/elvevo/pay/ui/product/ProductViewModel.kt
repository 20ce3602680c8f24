package com.elvevo.pay.ui.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import pay.price.PriceRepository
import pay.product.ProductRepository

class ProductViewModel(
    val productRepository: ProductRepository,
    val priceRepository: PriceRepository
) : ViewModel() {

    sealed class UiState {
        data class Success(@JvmField val data: ProductInfo) : UiState()
        object Idle : UiState()
        data class Error(val message: String) : UiState()

    }

    /**
     * Every field has a default, so ProductInfo() is an empty view with no prices, no texts, blank
     * clock text and the clock hidden.
     */
    data class ProductInfo(
        @JvmField var cheapestPrice: Int? = null,
        @JvmField var price: Int? = null,
        @JvmField var title: String? = null,
        @JvmField var subtitle: String? = null,
        @JvmField var description: String? = null,
        var days: String = "",
        var hours: String = "",
        var minutes: String = "",
        @JvmField var seconds: String = "",
        @JvmField var showClock: Boolean = false
    )

    val stateLiveData = MutableLiveData<UiState>()

    val state: LiveData<UiState> = stateLiveData
    /**
     * ProductInfo fields are vars, so this one instance can change in place after observers have
     * read it.
     */
    val viewData: ProductInfo = ProductInfo()

    var isLoading: Boolean = false

    var selectedId: String? = null
}
