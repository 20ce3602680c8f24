/*
 * Bridges a JsonRequest response listener to a coroutine continuation, resuming it with the
 * response's id.
 */
package app.pay.service

import org.json.JSONObject
import request.JsonRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResponseIdCallback(private val continuation: Continuation<String?>) : JsonRequest.ResponseListener {
    override fun onResponse(response: JSONObject?) {
        try {
            // A null response or a missing id throws and resumes with null; a non-String id also
            // resumes with null.
            val incomingId = response!!["id"]
            val waitEnd = incomingId as? String
            continuation.resume(waitEnd)
        } catch(ex: Exception) {
            ex.printStackTrace()
            continuation.resume(null)
        }
    }
}
