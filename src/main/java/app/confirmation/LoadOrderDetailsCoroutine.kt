package app.confirmation

import checkout.model.Confirmation
import com.elvevo.pay.ui.confirmation.ConfirmationViewModel
import kotlinx.coroutines.flow.FlowCollector

object LoadOrderDetailsCoroutine {
    class OrderDetailsCollector(private val viewModel: ConfirmationViewModel): FlowCollector<Confirmation?> {
        override suspend fun emit(confirmation: Confirmation?) {
            val _this_ = viewModel;
            // A null emission means details aren't available yet, so the screen stays in Loading
            // rather than failing.
            if (confirmation == null) {
                _this_.state.value = ConfirmationViewState.Loading;
            } else {
                _this_.state.value = ConfirmationViewState.Success(
                    ConfirmationViewData(
                        confirmation.orderId,
                        confirmation.paymentMethod,
                        confirmation.price,
                        confirmation.date,
                    )
                )
            }
        }
    }

    suspend fun loadOrderDetails(viewModel: ConfirmationViewModel, orderId: String) {
        // Set before collecting so any earlier Success is cleared while the new order loads.
        viewModel.state.value = ConfirmationViewState.Loading;
        val viewModel_orderConfirmation_ = viewModel.orderConfirmation;

        // Suspends until the flow completes; every emission overwrites state, so the latest one
        // wins.
        viewModel_orderConfirmation_.getOrderConfirmation(orderId).collect(
            OrderDetailsCollector(viewModel)
        )
    }
}
