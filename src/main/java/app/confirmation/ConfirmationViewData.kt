package app.confirmation

/**
 * Mirrors a Confirmation one-to-one, except orderNumber holds its orderId.
 */
data class ConfirmationViewData(@JvmField val orderNumber: String, @JvmField val paymentMethod: String, @JvmField val price: Int, @JvmField val date: String)
