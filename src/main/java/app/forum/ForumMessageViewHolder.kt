/*
 * Holds an ordinary forum row's views and the per-bind state that ForumAdapter writes, then reads
 * again to undo that bind.
 */
package app.forum

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.auth.ForumMessageBinding
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

class ForumMessageViewHolder(
    val binding: ForumMessageBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * ForumAvatarLoadTarget checks this, so an avatar arriving after the row was rebound is cached
     * but not shown.
     */
    var messageId: String? = null
    /**
     * Holds the message's response-count reference. onViewRecycled removes the
     * listener registered on it.
     */
    var responseCountReference: DatabaseReference? = null
    var responseCountListener: ValueEventListener? = null

    fun setVisible(visible: Boolean) {
        binding.vLineContinuation.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
