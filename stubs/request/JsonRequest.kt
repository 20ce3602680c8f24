// Stand-in for the card processor's Android SDK (not served): the listener type its requests
// answer through. See app/token/TokenRequest.kt.
package request

import org.json.JSONObject

class JsonRequest {
    interface ResponseListener {
        fun onResponse(response: JSONObject?)
    }
}
