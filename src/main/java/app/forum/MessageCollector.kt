/*
 * Applies chat events from a flow to the view model's message list. It never mutates the current
 * list; each change builds a fresh list and assigns it, so observers get a new instance. Added
 * messages are appended unless already present. A changed message replaces the entry with the same
 * id. Other events are ignored.
 */
package app.forum

import com.elvevo.classes.ui.forum.ForumViewModel
import com.elvevo.core.data.model.Message
import data.remote.ChatRepository.ChatEvent
import kotlinx.coroutines.flow.FlowCollector

class MessageCollector(
    val viewModel: ForumViewModel
) : FlowCollector<ChatEvent> {

    override suspend fun emit(value: ChatEvent) {
        val message: Message
        when (value) {
            is ChatEvent.OnAdded -> {
                // Add the comment
                message = value.message
                // A null list makes this comparison null rather than false, so nothing is added
                // until the list has a value.
                if (viewModel.messages.value?.contains(message) == false) {
                    val newList = arrayListOf<Message>()
                    newList.addAll(viewModel.messages.value!!)
                    newList.add(message)
                    viewModel.mutableMessages.value = newList
                }
            }

            is ChatEvent.OnChanged -> {
                // Update the comment
                message = value.message
                viewModel.messages.value?.find { it.id == message.id }?.let { oldMessage ->
                    viewModel.mutableMessages.value = (viewModel.messages.value?.map {
                        if (it == oldMessage) {
                            message
                        } else {
                            it
                        }
                    }?.toList() ?: emptyList()).let {
                        // The result is copied into an ArrayList, the same list type the added
                        // branch builds.
                        arrayListOf<Message>().apply {
                            addAll(it)
                        }
                    }
                }
            }
            else -> Unit
        }
    }
}
