/*
 * Mutable holder of a payment number, expiration Date and price, defaulting to an empty string,
 * the current time and zero.
 */
package checkout.model

import java.util.Date

data class Reference(
    var oxxoPayNumber: String = "",
    var expiration: Date = Date(),
    var price: Int = 0
)
