/*
 * Maps a repository flow of order requests into a flow of Confirmation values. The result is a
 * custom Flow whose collector converts each request as it arrives, so nothing happens until it is
 * collected, and each collect call collects the repository flow again. A null request is passed on
 * as null without any mapping.
 */
package payment.orderconfirm

import checkout.model.Confirmation
import checkout.model.OrderRequest
import dates.formatDate
import orders.OrderConfirmationRepository
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderConfirmationUseCase (private val repository: OrderConfirmationRepository) {

    @OptIn(InternalCoroutinesApi::class)
    class OrderConfirmationFlow(private val source: Flow<OrderRequest?>): Flow<Confirmation?> {
        private class OrderConfirmationCollector(private val collector: FlowCollector<Confirmation?>): FlowCollector<OrderRequest?> {
            override suspend fun emit(value: OrderRequest?) {
                val dto = value ?: return collector.emit(null)
                // Empty stays empty, "in_app" becomes the store label, and every other value falls
                // back to the card label.
                val paymentMethodInString = when (dto.paymentMethod) { "" -> ""; "in_app" -> "Play Store"; else -> "Tarjeta de Crédito/Débito" }
                // A missing orderId or date becomes "Not found" and a missing price becomes 0, so
                // the Confirmation always gets four values.
                val order = Confirmation(
                    paymentMethodInString,
                    dto.orderId ?: "Not found",
                    if (dto.date!=null) formatDate(dto.date!!.toDate()) else "Not found",
                    dto.productPrice ?: 0,
                )
                collector.emit(order)
            }
        }

        override suspend fun collect(collector: FlowCollector<Confirmation?>) {
            source.collect(OrderConfirmationCollector(collector))
        }
    }

    /**
     * Only wraps the repository flow; mapping runs later, during collection.
     */
    suspend fun getOrderConfirmation(orderId: String): Flow<Confirmation?> {
        return OrderConfirmationFlow(repository.getOrderConfirmation(orderId))
    }
}
