/*
 * Receives each countdown tick from startTicking and copies the days, hours, minutes and seconds
 * into the shared viewData. It rechecks whether the clock shows, then posts that same viewData
 * object again as Success.
 */
package app.product

import checkout.model.TimeUntilExpiration
import com.elvevo.pay.ui.product.ProductViewModel
import com.elvevo.pay.ui.product.ProductViewModel.UiState
import kotlinx.coroutines.flow.FlowCollector

class ProductStateCollector(val viewModel: ProductViewModel) : FlowCollector<TimeUntilExpiration> {
    override suspend fun emit(time: TimeUntilExpiration) {
        viewModel.viewData.apply {
            days = time.days
            hours = time.hours
            minutes = time.minutes
            seconds = time.seconds
            showClock = viewModel.priceRepository.hasCountdown()
        }
        viewModel.stateLiveData.postValue(UiState.Success(viewModel.viewData))
    }
}
