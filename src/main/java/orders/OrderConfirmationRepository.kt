/*
 * Supplies, by order id, a Flow of order requests that may be null.
 */
package orders

import checkout.model.OrderRequest
import kotlinx.coroutines.flow.Flow

interface OrderConfirmationRepository {
    fun getOrderConfirmation(orderId: String): Flow<OrderRequest?>
}
