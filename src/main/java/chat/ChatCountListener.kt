package chat

import h9.p_2

class ChatCountListener(private val holder: MessageViewHolder) : p_2 {
    override fun b(dataSnapshot: h9.c_2) {
        // No value shows as zero, which hides the count.
        if (dataSnapshot.a()) {
            holder.setResponseCount(dataSnapshot.b(Int::class.java!!)!!)
        } else {
            holder.setResponseCount(0)
        }
    }

    /**
     * Errors are ignored and keep the last count shown.
     */
    override fun a(error: h9.d_2) {}
}
