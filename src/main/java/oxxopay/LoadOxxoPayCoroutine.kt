package oxxopay

import com.elvevo.pay.ui.oxxoPay.OXXOPayViewModel
import com.elvevo.pay.ui.oxxoPay.OXXOPayViewModel.PaymentInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import references.ReferenceFlow

/**
 * Follows the user's OXXO reference for the product. A usable reference is posted with its
 * amount; a stale or missing one makes ReferenceFlow ask for a new one and emit null, which leaves
 * the screen as it is until the new reference arrives.
 */
class LoadOxxoPayCoroutine(
    private val viewModel: OXXOPayViewModel, private val productId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val useCase = viewModel.referenceUseCase
        ReferenceFlow(useCase.referenceSource.getReference(productId), useCase, productId).collect { reference ->
            if (reference != null) {
                viewModel.mutableData.postValue(PaymentInfo(reference.oxxoPayNumber, reference.price))
            }
        }
    }
}
