/*
 * Sends a chat message. A signed-out user or a blank text gets an error event. Otherwise an Empty
 * event is posted, whitespace is normalized, the message is written under a new push key, and the
 * message then gets a server timestamp. The class wraps the same send as a suspend block that
 * takes a CoroutineScope.
 */
package chat

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ServerValue
import com.elvevo.classes.ui.chat.ChatViewModel
import com.elvevo.core.data.model.Message
import com.elvevo.core.data.model.SingleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

internal suspend fun ChatViewModel.sendMessage(
    mensage: String?,
    chatId: String?
) {
    val auth = FirebaseAuth.getInstance()
    if (auth.currentUser == null) {
        mutableEvents.postValue(
            SingleEvent(
                ChatViewModel.UiEvent.Error(
                    "Inicia sesion para mandar mensajes"
                )
            )
        )
        return
    }
    if (mensage.isNullOrBlank()) {
        mutableEvents.postValue(
            SingleEvent(
                ChatViewModel.UiEvent.Error("Escribe un mensaje")
            )
        )
        return
    }

    mutableEvents.postValue(
        SingleEvent(
            ChatViewModel.UiEvent.Empty
        )
    )
    // Collapse repeated spaces and runs of blank lines
    val oneLined = mensage.trim { it <= ' ' }.replace(" +".toRegex(), " ").trim { it <= ' ' }
    // Example: "a   b\n\n\nc" becomes "a b\n\nc". The new val shadows the parameter, so the
    // normalized text is what gets stored.
    val mensage = oneLined.replace("\n\n+".toRegex(), "\n\n")

    val messagesRef = repository.chatMessagesRef
    // push() makes the key on the device, so the stored id equals the node's name.
    val key = messagesRef.push().key!!
    messagesRef.child(key).setValue(
        Message(
            id = key,
            uid = auth.currentUser?.uid,
            // The chat lists the messages whose classId is its chat id, which callers pass as chatId.
            classId = chatId,
            userImage = auth.currentUser?.photoUrl?.toString(),
            message = mensage,
            name = auth.currentUser?.displayName
        )
    ).await()

    // Written as a second step after the message, using the server's clock rather than the
    // device's.
    messagesRef.child(key).child("timestamp").setValue(ServerValue.TIMESTAMP).await()
}

/**
 * The send as a coroutine block, for callers that launch it by class (NavClickListener).
 */
internal class ChatSendMessage(
    private val model: ChatViewModel,
    private val mensage: String?,
    private val chatId: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.sendMessage(mensage, chatId)
}
