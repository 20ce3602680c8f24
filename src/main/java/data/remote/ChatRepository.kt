/*
 * Reads chat messages from the Realtime Database. It can fetch one message by id, fetch a class's
 * messages once, or stream live added and changed events. Each flow hands its channel to a
 * listener coroutine, which attaches a child listener and keeps the channel open until collection
 * stops. getComments reads forum replies under v3/messages/forum instead of the chat path.
 */
package data.remote

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import com.elvevo.core.data.model.Message
import preferences.PreferencesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.tasks.await

data class ChatRepository(
    var preferencesRepo: PreferencesRepository,
    val database: FirebaseDatabase,
) {

    /**
     * Built again from database on each access. MessagesListenerCoroutine queries and detaches
     * against this same path.
     */
    val chatMessagesRef get() = database.reference.child("v3/messages/chat")

    /**
     * Only additions and changes have a case here, so removed or moved messages never reach a
     * collector.
     */
    sealed class ChatEvent {
        data class OnAdded(val message: Message) : ChatEvent()
        data class OnChanged(val message: Message) : ChatEvent()
    }

    // Returns null when the message cannot be fetched or converted.
    suspend fun loadChatMessage(messageId: String): Message? {
        val snapshot: DataSnapshot = try {
            database.reference.child("v3/messages/chat").child(messageId).get().await()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return try {
            // getValue returns null for a missing node, so absent ids and conversion errors both
            // end up as null.
            snapshot
                .getValue(Message::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun loadMessages(classId: String): List<Message> {
        // Unlike loadChatMessage, this catches nothing, so a failed read or conversion goes to the
        // caller as an exception.
        val snapshot: DataSnapshot = chatMessagesRef
            .orderByChild("classId")
            .equalTo(classId)
            .get()
            .await()

        return snapshot
            .children
            .map {
                // A child that converts to null throws NullPointerException, which fails the whole
                // load.
                it.getValue(Message::class.java)!!
            }

    }

    /**
     * The class chat's added and changed messages, until the collector stops.
     */
    fun messagesFlow(classId: String): Flow<ChatEvent> =
        channelFlow { MessagesListenerCoroutine(this, this@ChatRepository, classId).listen() }

    /**
     * The forum replies to one message, added and changed, until the collector stops.
     */
    fun getComments(forumId: String): Flow<ChatEvent> =
        channelFlow { CommentsListenerCoroutine(this, this@ChatRepository, forumId).listen() }

}
