package chat

import com.elvevo.classes.ui.chat.ChatViewModel
import com.elvevo.core.data.model.Message
import data.remote.ChatRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * Apply the chat events received from the repository to the messages LiveData
 */
class ChatMessagesCollector(
    private val model: ChatViewModel
) : FlowCollector<ChatRepository.ChatEvent> {

    /**
     * Add a new message to the LiveData if it isn't there yet, or replace the
     * stored message that has the same id as a changed one
     *
     * @param value the object that contain the data of this flow
     */
    override suspend fun emit(value: ChatRepository.ChatEvent) {
        when (value) {
            is ChatRepository.ChatEvent.OnAdded -> {
                val newMessage: Message = value.message
                // Added events are dropped while no list is posted yet. Duplicates are found by
                // equality, not by id.
                if (model.mutableMessages.value != null && !model.mutableMessages.value!!.contains(newMessage)) {
                    // A fresh list is posted so the new value is never the same instance as the
                    // previous one.
                    val newList = ArrayList<Message>()
                    newList.addAll(model.mutableMessages.value!!)
                    newList.add(newMessage)
                    model.mutableMessages.setValue(newList)
                }
            }

            is ChatRepository.ChatEvent.OnChanged -> {
                val changedMessage: Message = value.message
                val previousMessage =
                    model.mutableMessages.value?.find { it.id == changedMessage.id }

                // Changes for ids not in the list are ignored.
                if (previousMessage != null) {
                    // Replacement compares by equality with the found message, so any other entry
                    // equal to it is replaced too.
                    val messages =
                        (model.mutableMessages.value?.map { currentMessage ->
                            if (currentMessage == previousMessage) changedMessage else currentMessage
                        }?.toList()
                            ?: emptyList())
                    val newList = ArrayList<Message>()
                    newList.addAll(messages)
                    model.mutableMessages.setValue(newList)
                }
            }
        }
    }
}
