/*
 * Streams the subscription of a school; the emitted value may be null.
 */
package ports

import kotlinx.coroutines.flow.Flow
import subscriptions.Subscription

interface SubscriptionRepository {
    fun getSubscriptionFlow(school: String): Flow<Subscription?>
}
