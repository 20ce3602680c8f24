/*
 * Turns Realtime Database child events for forum replies into ChatEvent values sent to a producer
 * channel. Only additions and changes are forwarded; moves, removals and cancellation are ignored.
 */
package data.remote

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.elvevo.core.data.model.Message
import kotlinx.coroutines.channels.ProducerScope

class CommentsListener(
    private val producer: ProducerScope<ChatRepository.ChatEvent>,
) : ChildEventListener {

    override fun onChildAdded(snapshot: DataSnapshot, previousName: String?) {
        // offer is used because this callback is not a coroutine and cannot suspend. A child that
        // converts to null throws through the !! operator.
        producer.offer(
            ChatRepository.ChatEvent.OnAdded(
                message = snapshot
                    .getValue(Message::class.java)!!
            )
        )
    }

    override fun onChildChanged(snapshot: DataSnapshot, previousName: String?) {
        producer.offer(
            ChatRepository.ChatEvent.OnChanged(
                message = snapshot
                    .getValue(Message::class.java)!!
            )
        )
    }

    override fun onCancelled(error: DatabaseError) = Unit

    override fun onChildMoved(snapshot: DataSnapshot, previousName: String?) = Unit

    override fun onChildRemoved(snapshot: DataSnapshot) = Unit
}
