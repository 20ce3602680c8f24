/*
 * Calls the activatePurchase callable function with the order as a map and returns the response
 * data as a map. Any exception is printed, recorded in Crashlytics and returned as null.
 */
package app.pay.service

import checkout.model.OrderRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.functions.FirebaseFunctions
import kotlinx.coroutines.tasks.await

class ActivationService(
    private val functions: FirebaseFunctions,
    private val crashlytics: FirebaseCrashlytics
) {

    suspend fun activatePurchase(order: OrderRequest): HashMap<*, *>? {
        return try {
            val orderMap = order.toMap()
            val waitFuture = functions.getHttpsCallable("activatePurchase").call(orderMap)
                .continueWith { it.result?.data as HashMap<*, *>? }
            val waitResult = waitFuture.await()
            waitResult
        } catch (ex: Exception) {
            ex.printStackTrace()
            crashlytics.recordException(ex)
            null
        }
    }
}
