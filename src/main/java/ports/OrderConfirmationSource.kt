package ports

import kotlinx.coroutines.flow.Flow
import subscriptions.Subscription

interface OrderConfirmationSource {
    fun fetchOrderConfirmation(orderId: String): Flow<Subscription>
}
