/*
 * Listener that ForumAdapter registers on an ordinary row's response-count reference and removes
 * on recycling; errors are ignored.
 */
package app.forum

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class ForumCountListener(
    private val holder: ForumMessageViewHolder
) : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // The count is read but not used further
        if (dataSnapshot.exists()) {
            dataSnapshot.getValue(Int::class.java)!!
        }
    }

    override fun onCancelled(error: DatabaseError) {
    }
}
