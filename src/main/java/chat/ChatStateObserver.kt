/*
 * Reacts to chat UI events. An error shows a snackbar over the fragment's root, and an empty event
 * hides the keyboard, scrolls to the bottom and clears the input field.
 */
package chat

import com.elvevo.classes.ui.chat.ChatFragment
import com.elvevo.classes.ui.chat.ChatViewModel
import app.auth.hideKeyboard
import app.auth.showSnackbar

class ChatStateObserver(private val fragment: ChatFragment) : (ChatViewModel.UiEvent) -> Unit {

    override fun invoke(event: ChatViewModel.UiEvent) {
        if (event is ChatViewModel.UiEvent.Error) {
            // Skips the UI work when the fragment currently has no binding.
            if (fragment.binding != null && fragment.binding!!.root != null) {
                showSnackbar(fragment.binding!!.root, event.message)
            }
        } else if (event is ChatViewModel.UiEvent.Empty) {
            if (fragment.binding != null && fragment.binding!!.root != null) {
                fragment.binding!!.root.hideKeyboard()
            }
            fragment.scrollToBottom(true)
            fragment.binding?.inputField?.setText("")
        }
    }
}
