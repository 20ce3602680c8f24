/*
 * Maps a stored OXXO payment reference to a checkout Reference; a missing expiration becomes the
 * current time, and price is narrowed to Int.
 */
package com.elvevo.pay.data.model

import checkout.model.Reference as OxxoReference
import com.google.firebase.Timestamp
import java.util.Date

data class OXXOPayReference(
    var sku: String? = null,
    var reference: String? = null,
    var expiration: Timestamp? = null,
    var price: Long = 0L
) {
    fun toDomainModel() = OxxoReference(
        reference ?: "",
        expiration?.toDate() ?: Date(),
        price.toInt()
    )
}
