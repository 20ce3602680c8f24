package com.elvevo.pay.ui.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import pay.price.PriceRepository
import pay.product.ProductRepository

class ProductViewModel(
    private val productRepository: ProductRepository,
    private val priceRepository: PriceRepository
) : ViewModel() {

    sealed class UiState {
        data class Success(val data: ViewData) : UiState()
        object Idle : UiState()
        data class Error(val message: String) : UiState()

    }

    /**
     * Every field has a default, so ViewData() is an empty view with no prices, blank clock text
     * and the clock hidden.
     */
    data class ViewData(
        var cheapestPrice: Int? = null,
        var price: Int? = null,
        var days: String = "",
        var hours: String = "",
        var minutes: String = "",
        var seconds: String = "",
        var showClock: Boolean = false
    )

    private val stateLiveData = MutableLiveData<UiState>()

    val state: LiveData<UiState> = stateLiveData
    /**
     * ViewData fields are vars, so this one instance can change in place after observers have read
     * it.
     */
    val viewData: ViewData = ViewData()

    var isLoading: Boolean = false

    var selectedId: String? = null
}
