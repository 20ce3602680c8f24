package payment.ui

import com.elvevo.pay.ui.paymentMethod.PaymentMethodViewModel
import kotlinx.coroutines.CoroutineScope

// Looks up the product, loads its SKU details and publishes whether they were found.
internal class PreparePurchaseFlowCoroutine(
    private val model: PaymentMethodViewModel, private val productId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val product = model.repository.api.getProduct(this.productId)

        // A null product SKU is passed as an empty string.
        val result = model.loadSkuDetails(product.sku ?: "")

        if (result == null) {
            model.skuDetailsAvailable.value = false
        } else {
            // Set before the flag so observers seeing true find the details.
            model.skuDetails = result
            model.skuDetailsAvailable.value = true
        }
    }
}
