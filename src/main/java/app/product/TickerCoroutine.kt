/*
 * Polls the price repository once per second and emits the remaining time to the collector. It
 * returns once hasCountdown reports false.
 */
package app.product

import checkout.model.TimeUntilExpiration
import com.elvevo.pay.ui.product.ProductViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.delay

suspend fun ProductViewModel.startTicking(collector: FlowCollector<TimeUntilExpiration>) {

    // single loop
    while (priceRepository.hasCountdown()) {
        val time: TimeUntilExpiration = priceRepository.timeUntilExpiration()
        collector.emit(time)

        delay(1000L)
    }

}
