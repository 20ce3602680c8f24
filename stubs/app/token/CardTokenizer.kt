// Stand-in for the card processor's Android SDK (not served): the tokenizer a card request
// answers to. See app/token/TokenRequest.kt.
package app.token

import android.app.Activity
import request.JsonRequest

class CardTokenizer(val activity: Activity) {
    var callback: JsonRequest.ResponseListener? = null
}
