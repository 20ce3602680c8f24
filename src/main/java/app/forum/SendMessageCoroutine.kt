/*
 * Checks for a signed-in user and non-blank text and posts a snackbar state if either is missing.
 * It then posts a loading state and writes a new forum message under a pushed key. A second write
 * sets the message's timestamp from the server clock. The class wraps the same send as a suspend
 * function that takes a scope.
 */
package app.forum

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ServerValue
import com.elvevo.classes.ui.forum.ForumViewModel
import com.elvevo.core.data.model.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

suspend fun ForumViewModel.sendMessage(text: String?) {
    val firebaseAuth = FirebaseAuth.getInstance()

    val currentUser = firebaseAuth.currentUser
    // Both guards post a snackbar and return before any loading state or write.
    if (currentUser == null) {
        mutableSendState.postValue(ForumEvent.Snackbar("Inicia sesion para mandar mensajes"))
        return
    }

    if (text.isNullOrBlank()) {
        mutableSendState.postValue(ForumEvent.Snackbar("Escribe un mensaje"))
        return
    }

    mutableSendState.postValue(ForumEvent.Loading)

    // clean text
    val messageText = text.trim().toString()

    // Push the comment, it will appear in the list
    val messagesReference =
            repository
                    .database
                    .reference
                    .child("v3/messages/forum")
    // Push makes a unique child key on the client, and the message is stored under it.
    val messageKey = messagesReference.push().key!!
    val message = Message(
        messageKey,
        currentUser.uid,
        currentMessage!!.uid,
        currentMessage!!.id,
        currentMessage!!.classId,
        FirebaseAuth.getInstance().currentUser?.photoUrl?.toString(),
        FirebaseAuth.getInstance().currentUser?.displayName,
        messageText
    )
    // The message is written first, then its timestamp field, and each write is awaited in that
    // order.
    messagesReference.child(messageKey).setValue(message).await()
    messagesReference.child(messageKey).child("timestamp").setValue(ServerValue.TIMESTAMP).await()
}

/**
 * The send as a coroutine block, for callers that launch it by class (ForumClickListener).
 */
class SendMessageCoroutine(
    private val model: ForumViewModel,
    private val text: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.sendMessage(text)
}
