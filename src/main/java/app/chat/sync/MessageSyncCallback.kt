package app.chat.sync

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.errorreport.ErrorReportData
import org.json.JSONException

class MessageSyncCallback(val items : ArrayList<ErrorReportData>): GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        try {
            // Items' files are deleted only on a response with no error, a body and a true
            // "success"; a missing flag is swallowed.
            if (response.error == null && response.jsonObject != null) {
                if (response.jsonObject!!.getBoolean("success")) {
                    for (item in items) {
                        item.clear()
                    }
                }
            }
        } catch (ignored: JSONException) {
        }
    }
}
