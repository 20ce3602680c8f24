package chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemChatMessageBinding
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

class MessageViewHolder(val binding: ItemChatMessageBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    /**
     * Both are kept so the adapter can detach the listener when the holder is reused.
     */
    var responseCountRef: DatabaseReference? = null
    var responseCountListener: ValueEventListener? = null
    /**
     * Identifies the message currently bound, compared by AvatarTarget when a load finishes.
     */
    var messageId: String? = null

    /**
     * If there is any response to this message, display the number of
     * responses within this ViewHolder
     *
     * @param responseCount number of responses to this message
     */
    fun setResponseCount(responseCount: Int) {
        // Zero or negative counts hide both the number and its icon.
        if (responseCount > 0) {
            binding.ttResponseCount.text = String.format(
                "%s", responseCount
            )
            binding.ttResponseCount.visibility = View.VISIBLE
            binding.imageView.visibility = View.VISIBLE
        } else {
            binding.ttResponseCount.visibility = View.GONE
            binding.imageView.visibility = View.GONE
        }
    }
}
