/*
 * Holds one order's fields and flattens them into a string-keyed map through toMap. Every property
 * is nullable. billingVersion defaults to "2", platform defaults to "android", and every other
 * property defaults to null. Callers therefore set only the fields that apply to a given order.
 */
package checkout.model

data class Order(

    val billingVersion: String? = "2",

    val platform: String? = "android",

    val paymentMethod: String? = null,

    val hasDiscount: Boolean? = null,

    val installments: Boolean? = null,

    val orderId: String? = null,

    val tokenId: String? = null,

    val purchaseToken: String? = null,

    val isUpgrade: Boolean? = null,

    val uid: String? = null,

    val costumerName: String? = null,

    // Not part of the map built by toMap()
    val date: com.google.firebase.Timestamp? = null,

    val costumerEmail: String? = null,

    val sku: String? = null,

    val productName: String? = null,

    val months: Int? = null,

    val productPrice: Int? = null,

    val upgradeTo: String? = null,

    val upgradesFrom: String? = null,

    val purchaseSource: String? = null,

    val courseId: String? = null,

    val school: String? = null
) {
    fun toMap(): Map<String, Any?> {
        // Each key spells its property name exactly, so renaming a property does not change its
        // key unless it is edited here too. Null properties stay in the map as entries with null
        // values rather than being dropped, and mapOf keeps the keys in this listed order.
        return mapOf(
            "billingVersion" to billingVersion,
            "platform" to platform,
            "paymentMethod" to paymentMethod,
            "tokenId" to tokenId,
            "purchaseToken" to purchaseToken,
            "installments" to installments,
            "orderId" to orderId,
            "hasDiscount" to hasDiscount,
            "isUpgrade" to isUpgrade,
            "uid" to uid,
            "costumerName" to costumerName,
            "costumerEmail" to costumerEmail,
            "sku" to sku,
            "productName" to productName,
            "months" to months,
            "productPrice" to productPrice,
            "upgradeTo" to upgradeTo,
            "upgradesFrom" to upgradesFrom,
            "purchaseSource" to purchaseSource,
            "courseId" to courseId,
            "school" to school,
        )
    }
}
