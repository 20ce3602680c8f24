// Stand-in for the card processor's Android SDK (not served): a request to the processor's API.
// Nothing is sent anywhere; as part of the payment stand-ins it answers the one call the app makes,
// POST /tokens with the card fields, with a test token "tok_test_" plus the card's last four
// digits. The token pays nothing by itself: the Cloud Functions stand-in declines it unless a test
// marks it paid. Any other request is answered with an error object, which has no "id".
package app.token

import org.apache.http.message.BasicNameValuePair
import org.json.JSONObject

class TokenRequest {
    var responseHandler: TokenResponseHandler? = null
    var params: List<BasicNameValuePair> = emptyList()
    var path: String? = null

    /** The SDK's background task for this request; the app passes null for its argument. */
    inner class TokenTask(private val argument: Any?) {
        fun execute() {
            val number = params.firstOrNull { it.name == "card[number]" }?.value
            val answer = if (path == "/tokens" && !number.isNullOrEmpty()) {
                JSONObject()
                    .put("id", "tok_test_" + number.takeLast(4))
                    .put("object", "token")
                    .put("livemode", false)
                    .put("used", false)
            } else {
                JSONObject()
                    .put("object", "error")
                    .put("message", "Unsupported request " + path)
            }
            responseHandler?.onResponse(answer)
        }
    }
}
