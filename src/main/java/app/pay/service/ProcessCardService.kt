/*
 * Sends an order to the processCardPayment callable function and maps the returned response map
 * onto a Result.
 */
package app.pay.service

import checkout.model.OrderRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.functions.FirebaseFunctions
import kotlinx.coroutines.tasks.await
import common.result.Result

class ProcessCardService(
    private val functions: FirebaseFunctions,
    private val crashlytics: FirebaseCrashlytics
) {
    /**
     * Returns Success with orderId when success is true, and Message with
     * error.details[0].message otherwise. Any exception becomes Error.
     */
    suspend operator fun invoke(order: OrderRequest) : Result<String> {
        return try {
            val orderMap = order.toMap()
            val incomingFuture = functions.getHttpsCallable("processCardPayment").call(orderMap)
                .continueWith { it.result?.data as HashMap<*, *>? }
            val responseMap = incomingFuture.await()
            val success = responseMap?.get("success")
            // Only a Boolean true counts as success; a missing, null or non-Boolean value takes
            // the error branch.
            if(success as? Boolean == true) {
                val response = responseMap?.get("response") as? HashMap<*, *>
                // The unchecked String cast throws when orderId is missing, so the catch turns
                // that case into Error rather than Success.
                val orderId = response?.get("orderId") as String
                Result.Success(orderId)
            } else {
                val errorResponse = responseMap?.get("error") as? HashMap<*, *>
                // first() throws on an empty details list, and a missing message makes the cast
                // below throw; both end as Error.
                val details = (errorResponse?.get("details") as? List<*>)?.first() as? HashMap<*, *>
                val message = details?.get("message") as String
                Result.Message(message)
            }
        } catch(ex: Exception) {
            ex.printStackTrace()
            crashlytics.recordException(ex)
            Result.Error(ex)
        }
    }
}
