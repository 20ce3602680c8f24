/*
 * Fetches a product, copies its fields into the view model's shared viewData and posts UI states
 * to stateLiveData: Idle first, then Error or Success. When the price repository reports a
 * countdown, a ticker flow posts a Success on each tick through ProductStateCollector.
 */
package app.product

import checkout.model.TimeUntilExpiration
import com.elvevo.pay.ui.product.ProductViewModel
import com.elvevo.pay.ui.product.ProductViewModel.UiState
import kotlinx.coroutines.flow.flow

suspend fun ProductViewModel.loadProduct(productId: String?) {
    selectedId = productId
    stateLiveData.postValue(UiState.Idle)

    val resolvedId = selectedId ?: priceRepository.defaultProductId()

    // A missing product or a failed read ends in the Error state rather than an uncaught exception.
    val serverProduct = try {
        productRepository.api.getProduct(resolvedId)
    } catch (e: Exception) {
        return stateLiveData.postValue(UiState.Error(e.message ?: ""))
    }
    viewData.apply {
        cheapestPrice = serverProduct.cheapestPrice
        price = serverProduct.price
        title = serverProduct.name
        subtitle = "Acceso por ${serverProduct.accessMonths} meses"
        description = serverProduct.description
    }

    if (priceRepository.hasCountdown()) {
        // collect suspends loadProduct until hasCountdown turns false. In this branch the one-off
        // Success post below never runs.
        flow<TimeUntilExpiration> { startTicking(this) }
            .collect(ProductStateCollector(this))

    } else {
    viewData.showClock = priceRepository.hasCountdown()
    stateLiveData.postValue(UiState.Success(viewData))
}
}
