package app.chat.sync

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONException

class MessageSyncCallback(val items : ArrayList<SyncItem>): GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        try {
            // Items are passed to InstrumentUtility.deleteFile only on a response with no error, a body and a true
            // "success"; a missing flag is swallowed.
            if (response.error == null && response.jsonObject != null) {
                if (response.jsonObject!!.getBoolean("success")) {
                    for (item in items) {
                        InstrumentUtility.deleteFile(item.filename)
                    }
                }
            }
        } catch (ignored: JSONException) {
        }
    }
}
