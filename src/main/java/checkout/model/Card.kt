/*
 * Groups card number, expiry, security code and holder contact details as strings.
 */
package checkout.model

data class Card(
    val cardNumber: String,
    val expirationMonth: String,
    val expirationYear: String,
    val cvv: String,
    val name: String,
    val email: String,
)
