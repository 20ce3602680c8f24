/*
 * Holds the first forum row's views plus the state ForumAdapter needs to tie a bind to its message
 * and later undo it.
 */
package app.forum

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ForumBinding
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

class FeaturedMessageViewHolder(
    val binding: ForumBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * AvatarLoadTarget compares this so an avatar arriving late is not drawn on a reused row.
     */
    var messageId: String? = null
    var likesReference: DatabaseReference? = null
    var likesListener: ValueEventListener? = null

    fun setVisible(visible: Boolean) {
        binding.vLineContinuation.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
