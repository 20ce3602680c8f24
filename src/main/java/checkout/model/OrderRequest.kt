package checkout.model

import com.google.firebase.Timestamp

/**
 * An order as the payment flows build it and as the confirmation screen reads it back. The card,
 * Play Store and OXXO flows name the same fields differently, so each field of [Order] can be
 * given under any of its names; toMap() sends it under the name [Order] uses. Fields [Order] has
 * no name for keep their own key.
 */
data class OrderRequest(
    val paymentMethod: String? = null,
    val paymentType: String? = null,
    val gateway: String? = null,

    val hasDiscount: Boolean? = null,
    val reducedCost: Boolean? = null,
    val discount: Boolean? = null,

    val orderId: String? = null,

    val cardToken: String? = null,

    val isUpgrade: Boolean? = null,
    val isFirstPurchase: Boolean? = null,
    val freeTrial: Boolean? = null,

    val uid: String? = null,
    val userId: String? = null,

    val costumerName: String? = null,
    val name: String? = null,
    val fullName: String? = null,

    val date: Timestamp? = null,
    val purchaseDate: Timestamp? = null,

    val costumerEmail: String? = null,
    val email: String? = null,

    val sku: String? = null,
    val originalSku: String? = null,

    val productName: String? = null,
    val priceName: String? = null,
    val originalTitle: String? = null,

    val months: Int? = null,
    val accessMonths: Int? = null,

    val productPrice: Int? = null,
    val amount: Int? = null,
    val cheapestPrice: Int? = null,

    val upgradeTo: String? = null,

    val upgradesFrom: String? = null,
    val userType: String? = null,

    val purchaseSource: String? = null,
    val source: String? = null,
    val downloadSource: String? = null,

    val courseId: String? = null,
    val parentCourseId: String? = null,

    val school: String? = null,
    val course: String? = null,

    val useBalance: Boolean? = null,
    val balanceAmount: Int? = null,
    val status: String? = null,
    val clientType: String? = null,
) {
    /**
     * Where a field is given under more than one name, the first name listed above wins.
     */
    fun toMap(): Map<String, Any?> = Order(
        paymentMethod = paymentMethod ?: paymentType ?: gateway,
        hasDiscount = hasDiscount ?: reducedCost ?: discount,
        orderId = orderId,
        tokenId = cardToken,
        isUpgrade = isUpgrade ?: isFirstPurchase ?: freeTrial,
        uid = uid ?: userId,
        costumerName = costumerName ?: name ?: fullName,
        date = date ?: purchaseDate,
        costumerEmail = costumerEmail ?: email,
        sku = sku ?: originalSku,
        productName = productName ?: priceName ?: originalTitle,
        months = months ?: accessMonths,
        productPrice = productPrice ?: amount ?: cheapestPrice,
        upgradeTo = upgradeTo,
        upgradesFrom = upgradesFrom ?: userType,
        purchaseSource = purchaseSource ?: source ?: downloadSource,
        courseId = courseId ?: parentCourseId,
        school = school ?: course,
    ).toMap() + mapOf(
        "useBalance" to useBalance,
        "balanceAmount" to balanceAmount,
        "status" to status,
        "clientType" to clientType,
    )
}
