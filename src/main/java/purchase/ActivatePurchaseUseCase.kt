/*
 * Turns a completed in-app purchase into an activation request. It looks up the purchased product,
 * combines its pricing and access details with the stored user tier, client type, configured
 * school and the signed-in account, and hands the assembled order to the activation service. It
 * must be invoked from a coroutine because invoke is suspending.
 */
package purchase

import app.pay.service.ActivationService
import checkout.model.OrderRequest
import com.google.firebase.auth.FirebaseAuth
import com.elvevo.core.data.model.AppConfig
import preferences.PreferencesRepository
import app.purchase.PurchaseApi

class ActivatePurchaseUseCase(
    private val purchaseApi: PurchaseApi,
    private val preferencesRepository: PreferencesRepository,
    private val activationService: ActivationService,
    private val appConfig: AppConfig
) {
    /**
     * The purchase token becomes the order id and purchaseDate stays null. Gateway and
     * downloadSource are fixed strings whatever the caller passes, and only source comes from the
     * caller.
     */
    suspend operator fun invoke(productId : String, purchaseToken: String, source: String) {
        val currentProduct = purchaseApi.getProduct(productId)


        // freeTrial and userType use the tier stored before activation, so a FREE user is
        // reported as a free trial. With no signed-in user, userId is null and name and email use
        // fixed placeholders.
        activationService.activatePurchase(
            OrderRequest(
                discount = currentProduct.hasDiscount,
                freeTrial = preferencesRepository.userType == "FREE",
                accessMonths = currentProduct.accessMonths,
                cheapestPrice = currentProduct.cheapestPrice,
                gateway = "in_app",
                orderId = purchaseToken,
                originalSku = currentProduct.sku,
                originalTitle = currentProduct.name,
                purchaseDate = null,
                source = source,
                upgradeTo = currentProduct.upgradeTo,
                downloadSource = "organic_download",
                userType = preferencesRepository.userType,
                clientType = preferencesRepository.getClientType(),
                course = appConfig.school,

                userId = FirebaseAuth.getInstance().currentUser?.uid,
                fullName = FirebaseAuth.getInstance().currentUser?.displayName ?: "Nombre Apellido",
                email = FirebaseAuth.getInstance().currentUser?.email ?: "correo@ejemplo.com"
            )
        )
    }
}
