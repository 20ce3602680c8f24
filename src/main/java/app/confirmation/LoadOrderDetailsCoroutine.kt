/*
 * Loads an order confirmation into the view model's state. It first posts Loading, then collects
 * the use case's flow. Each null emission turns back into Loading. Each non-null Confirmation
 * becomes Success, built from its fields. Because postValue is used, this can run off the main
 * thread.
 */
package app.confirmation

import checkout.model.Confirmation
import com.elvevo.pay.ui.confirmation.ConfirmationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

object LoadOrderDetailsCoroutine {
    class OrderDetailsCollector(private val viewModel: ConfirmationViewModel): FlowCollector<Confirmation?> {
        override suspend fun emit(confirmation: Confirmation?) {
            if (confirmation == null) {
                viewModel.mutableData.postValue(ConfirmationViewState.Loading);
            } else {
                viewModel.mutableData.postValue(ConfirmationViewState.Success(
                    ConfirmationViewData(
                        confirmation.orderId,
                        confirmation.paymentMethod,
                        confirmation.price,
                        confirmation.date,
                    )
                ))
            }
        }
    }

    /**
     * The load as a coroutine block, so screens can launch it as LoadOrderDetailsCoroutine(vm, id).
     */
    operator fun invoke(viewModel: ConfirmationViewModel, orderId: String): suspend CoroutineScope.() -> Unit =
        { loadOrderDetails(viewModel, orderId) }

    suspend fun loadOrderDetails(viewModel: ConfirmationViewModel, orderId: String) {
        viewModel.mutableData.postValue(ConfirmationViewState.Loading);
        // collect suspends until the flow completes, so the launching coroutine stays busy for the
        // flow's whole life.
        viewModel.useCase.getOrderConfirmation(orderId).collect(
            OrderDetailsCollector(viewModel)
        )
    }
}
