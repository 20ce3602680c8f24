package app.chat.sync

import e3.m_2
import e3.r_2
import org.json.JSONException
import u3.j_2

class MessageSyncCallback(val items : ArrayList<SyncItem>): m_2.b_2 {
    override fun b(response: r_2) {
        try {
            // Items are passed to j_2.a only on a response with no error, a body and a true
            // "success"; a missing flag is swallowed.
            if (response.d == null && response.a != null) {
                if (response.a!!.getBoolean("success")) {
                    for (item in items) {
                        j_2.a(item.a)
                    }
                }
            }
        } catch (ignored: JSONException) {
        }
    }
}
