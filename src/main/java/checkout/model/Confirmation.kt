/*
 * Immutable record pairing an order id with its payment method, date string and integer price.
 */
package checkout.model

data class Confirmation(
    val paymentMethod: String,
    val orderId: String,
    val date: String,
    val price: Int,
)
