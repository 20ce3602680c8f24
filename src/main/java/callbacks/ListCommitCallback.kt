package callbacks

import com.elvevo.classes.ui.chat.ChatFragment

/**
 * Runs once the chat adapter has applied a new list, so the scroll sees the new last item.
 */
class ListCommitCallback(private val fragment: ChatFragment) : Runnable {
    override fun run() {
        // Not forced: the list follows new messages only while the user is at the bottom.
        fragment.scrollToBottom(false)
    }
}
