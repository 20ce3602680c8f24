/*
 * Holds a product record with defaulted mutable fields and converts it to a checkout Product
 * priced at its lowest price.
 */
package com.elvevo.pay.data.model

import checkout.model.Product

data class FirebaseProduct(
    var id: String? = null,
    var icon: String? = null,
    var name: String? = null,
    var sku: String? = null,
    var upgradeTo: String? = null,
    var description: String? = null,
    var months: Int = 0,
    var price: Int = 0,
    var priceGoogle: Int = 0,
    var priceOXXO: Int = 0,
    var priceCard: Int = 0,
    var priceInApp: Int = 0
) {
    fun toDomainModel(): Product {
        // Unset prices stay 0 and count, so price 500 and priceCard 450 with the rest unset give
        // 0, and the flag passed below is true.
        val minPrice = listOf(price, priceCard, priceGoogle, priceOXXO, priceInApp).minOrNull() ?: 0
        return Product(
            id,
            icon,
            name,
            sku,
            upgradeTo,
            price != minPrice,
            description,
            months,
            minPrice,
            price
        )
    }
}
