/*
 * Builds a card order request from a gateway product, stored preferences, the signed-in Firebase
 * user and app config, then hands it to the card processor and returns its result. The product is
 * fetched first because its discount flag, SKU, name, access months, cheapest price and upgrade
 * target fill the request, while preferences supply the user type and course id.
 */
package payment.card

import app.pay.service.ProcessCardService
import com.google.firebase.auth.FirebaseAuth
import com.elvevo.core.data.model.AppConfig
import checkout.model.OrderRequest
import common.result.Result
import preferences.PreferencesRepository
import app.purchase.PurchaseApi

/**
 * Use case for processing card payments
 */
class PaymentUseCase(
    private val gateway: PurchaseApi,
    private val processor: ProcessCardService,
    private val preferencesRepository: PreferencesRepository,
    private val config: AppConfig
) {

    /**
     * productId selects the product to charge; token is sent as the card token.
     */
    suspend fun pay(productId: String, token: String): Result<String> {

        // Fetch product details from gateway
        val product = gateway.getProduct(productId)

        // Only a stored user type of exactly "FREE" marks the order as a first purchase.
        val isFreeUser = preferencesRepository.userType == "FREE"


        // Get user information from Firebase (with safe defaults)
        val uid = FirebaseAuth.getInstance().getCurrentUser()?.getUid()
        // With no signed-in user, uid stays null while name and email fall back to fixed
        // placeholder strings.
        val userName = FirebaseAuth.getInstance().getCurrentUser()?.getDisplayName() ?: "Nombre Apellido"
        val email = FirebaseAuth.getInstance().getCurrentUser()?.getEmail() ?: "correo@ejemplo.com"

        // Build the order request
       val request = OrderRequest(
            paymentType = "card",
            reducedCost = product.hasDiscount,
            useBalance = false,
            balanceAmount = null,
            cardToken = token,
            status = null,
            isFirstPurchase = isFreeUser,
            uid = uid,
           name=userName,
            courseId  = null,
            email = email,
            sku =product.sku,
            priceName = product.name,
            months = product.accessMonths,
            amount= product.cheapestPrice,
            upgradeTo = product.upgradeTo,
            userType=preferencesRepository.userType,
            source = "organic_download",
            parentCourseId=preferencesRepository.courseId,
            school = config.school

        )

        // The processor's Result is returned as is.
        return processor.invoke(request)
    }
}
