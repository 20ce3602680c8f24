/*
 * Turns a database value into one message holder's response count, treating a missing value as
 * zero.
 */
package chat

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class ChatCountListener(private val holder: MessageViewHolder) : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        if (dataSnapshot.exists()) {
            holder.setResponseCount(dataSnapshot.getValue(Int::class.java)!!)
        } else {
            holder.setResponseCount(0)
        }
    }

    /**
     * A cancelled listener leaves the last shown count unchanged.
     */
    override fun onCancelled(error: DatabaseError) {}
}
