/*
 * Calls the generateOXXOPay callable function with the order as a map and waits for it to finish,
 * discarding the response. Failures are printed and recorded but never reach the caller.
 */
package app.pay.service

import checkout.model.OrderRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.functions.FirebaseFunctions
import kotlinx.coroutines.tasks.await

class OXXOPayService(
    private val functions: FirebaseFunctions,
    private val crashlytics: FirebaseCrashlytics
) {
    suspend fun createNewOxxoReference(order: OrderRequest) {
        try {
            val orderMap = order.toMap()
            val waitFuture = functions.getHttpsCallable("generateOXXOPay").call(orderMap)
                .continueWith { it.result?.data as HashMap<*, *>? }
            waitFuture.await()
        } catch (ex: Exception) {
            ex.printStackTrace()
            crashlytics.recordException(ex)
        }
    }
}
