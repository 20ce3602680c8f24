/*
 * Checks each upstream OXXO reference against the current product. If the reference is missing,
 * expired or priced differently from the product's cheapest price, it builds an order request,
 * asks the billing service to create a new reference and emits null downstream. Otherwise it emits
 * the same reference with its pay number regrouped for display.
 */
package references

import checkout.model.OrderRequest
import checkout.model.Reference as OxxoReference
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

class ReferenceFlowCollector constructor(
        val collector: FlowCollector<OxxoReference?>,
        val referenceFlow: ReferenceFlow
): FlowCollector<OxxoReference?> {
    override suspend fun emit(value: OxxoReference?) {
        val now = Date()
        val oxxoPrice = value?.price
        val oxxoExpiration = value?.expiration

        val product = referenceFlow.useCase.referenceApi.getProduct(referenceFlow.reference)
        // Example: a reference priced 199 while cheapestPrice is 149 fails the price check and is
        // replaced even if it has not expired; a null value has a null expiration, so it always
        // takes this branch.
        if (null == oxxoExpiration || product.cheapestPrice != oxxoPrice || now.after(oxxoExpiration)) {
            val orderRequest = OrderRequest(
                    upgradeTo = product.upgradeTo,
                    purchaseSource = "organic_download",
                    productName = product.name,
                    accessMonths = product.accessMonths,
                    isUpgrade = referenceFlow.useCase.preferencesRepository.userType == "FREE",
                    upgradesFrom = referenceFlow.useCase.preferencesRepository.userType,
                    hasDiscount = product.hasDiscount,
                    userId = FirebaseAuth.getInstance().currentUser?.uid,
                    school = referenceFlow.useCase.appConfig.school,
                    costumerName = FirebaseAuth.getInstance().currentUser?.displayName
                            ?: "Nombre Apellido",
                    costumerEmail = FirebaseAuth.getInstance().currentUser?.email
                            ?: "correo@ejemplo.com",
                    productPrice = product.cheapestPrice,
                    sku = product.sku,
                    paymentMethod = "oxxo",
                    courseId = referenceFlow.useCase.preferencesRepository.courseId
            )
            referenceFlow.useCase.billing.createNewOxxoReference(orderRequest)
            collector.emit(null)
        } else {
            value?.apply {
                // Splits the pay number into groups of four characters joined by " - ", so
                // "12345678" becomes "1234 - 5678".
                oxxoPayNumber = oxxoPayNumber.chunked(4).joinToString(" - ")
            }
            collector.emit(value)
        }
    }
}
