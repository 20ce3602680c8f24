package app.confirmation

/**
 * Mirrors a Confirmation one-to-one, except total holds its price.
 */
data class ConfirmationViewData(val orderId: String, val paymentMethod: String, val total: Int, val date: String)
