/*
 * Finishes a purchase in a fixed order: it records the purchase in the session store, acknowledges
 * it, then clears loading and emits the completion event.
 */
package payment.ui

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import com.elvevo.core.data.model.SingleEvent
import com.elvevo.pay.ui.paymentMethod.PaymentMethodViewModel
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

// Registers the first purchase, acknowledges it with the billing client and publishes its order id.
internal class RegisterPurchaseCoroutine(
    private val purchases: List<Purchase>?, private val model: PaymentMethodViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null list returns early, leaving loading and the events unchanged.
        val purchase = purchases?.first() ?: return

        // Only the first SKU counts, upper-cased in the default locale, so "gold_pack" becomes
        // "GOLD_PACK".
        val product = purchase.skus.first().uppercase(Locale.getDefault())
        val orderId = purchase.orderId
        val token = purchase.purchaseToken

        model.sessionStore.invoke(product, orderId, token)

        val client = model.billingClient
        val request = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        // Suspends until the acknowledgement call completes, so the updates below come after it.
        client.acknowledgePurchase(request)

        model.loading.postValue(false)
        model.purchaseCompleted.postValue(SingleEvent(purchase.orderId))
    }
}
