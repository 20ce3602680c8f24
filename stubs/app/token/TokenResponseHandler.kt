// Stand-in for the card processor's Android SDK (not served): hands a request's JSON answer to the
// tokenizer's callback.
package app.token

import org.json.JSONObject

class TokenResponseHandler(private val tokenizer: CardTokenizer) {
    fun onResponse(response: JSONObject?) {
        tokenizer.callback?.onResponse(response)
    }
}
