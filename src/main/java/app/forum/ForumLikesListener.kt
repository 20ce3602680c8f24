/*
 * Listener that ForumAdapter attaches to the featured row's likes reference while the row is bound
 * and detaches in onViewRecycled; cancellation errors are dropped.
 */
package app.forum

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import messages.MessageLikes

class ForumLikesListener(
    private val viewHolder: FeaturedMessageViewHolder
) : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // The likes are converted but not used further
        dataSnapshot.getValue(MessageLikes::class.java)
    }

    override fun onCancelled(error: DatabaseError) {
    }
}
