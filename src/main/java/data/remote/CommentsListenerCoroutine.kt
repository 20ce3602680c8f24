/*
 * Attaches a child listener to the forum replies whose forumId equals the given id. It then
 * suspends in awaitClose, so the flow stays open until the collector stops and the detach action
 * runs.
 */
package data.remote

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class CommentsListenerCoroutine(
    private val producer: ProducerScope<ChatRepository.ChatEvent>,
    private val repository: ChatRepository,
    private val forumId: String
) {

    suspend fun listen() {
        val forumRef = repository.database.reference.child("v3/messages/forum")
        val query = forumRef.orderByChild("forumId").equalTo(forumId)
        val listener = CommentsListener(producer)
        // Once attached, onChildAdded fires for every existing matching reply before any new ones,
        // so collectors first receive the current replies as OnAdded events.
        query.addChildEventListener(listener)

        // The listener is removed from the forum reference once the producer closes.
        val detach = CommentsDetachAction(
            ref = forumRef,
            listener = listener
        )

        producer.awaitClose(detach)
    }

}
