package ports

import kotlinx.coroutines.flow.Flow
import subscriptions.Subscription

interface OrderConfirmationSource {
    fun getSubscriptionFlow(school: String): Flow<Subscription?>
}
