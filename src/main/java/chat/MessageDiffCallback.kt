/*
 * Tells DiffUtil that two messages are the same item when their ids match, and unchanged only when
 * they are equal by equals.
 */
package chat

import androidx.recyclerview.widget.DiffUtil
import com.elvevo.core.data.model.Message

class MessageDiffCallback: DiffUtil.ItemCallback<Message>() {
    override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: Message,
        newItem: Message
    ): Boolean {
        return oldItem == newItem
    }
}
