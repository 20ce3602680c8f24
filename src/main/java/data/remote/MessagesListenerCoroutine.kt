/*
 * Streams a class's chat messages by attaching a child listener to the chat path filtered on
 * classId. It then waits in awaitClose until collection ends and runs the detach action.
 */
package data.remote

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class MessagesListenerCoroutine(
    private val producer: ProducerScope<ChatRepository.ChatEvent>,
    private val repository: ChatRepository,
    private val classId: String

) {

    suspend fun listen() {
        val ref = repository.chatMessagesRef
        // Same classId filter as loadMessages, so the live flow covers the same set of messages.
        val query = ref.orderByChild("classId").equalTo(classId)
        val listener = MessagesListener(producer)
        query.addChildEventListener(listener)
        // The listener is removed from the messages reference once the producer closes.
        val detach = MessagesDetachAction(
            ref = ref,
            listener = listener
        )
        producer.awaitClose(detach)
    }

}
