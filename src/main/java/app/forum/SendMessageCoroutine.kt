package app.forum

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ServerValue
import com.elvevo.classes.ui.forum.ForumViewModel
import com.elvevo.core.data.model.Message
import kotlinx.coroutines.tasks.await

suspend fun ForumViewModel.sendMessage(text: String?) {
    val firebaseAuth = FirebaseAuth.getInstance()

    val currentUser = firebaseAuth.currentUser
    if (currentUser == null) {
        events.postValue(ForumEvent.Snackbar("Inicia sesion para mandar mensajes"))
        return
    }

    if (text.isNullOrBlank()) {
        events.postValue(ForumEvent.Snackbar("Escribe un mensaje"))
        return
    }

    events.postValue(ForumEvent.Loading)

    // clean text
    val messageText = text.trim().toString()

    // Push the comment, it will appear in the list
    val messagesReference =
            chatRepository
                    .database
                    .reference
                    .child("v3/messages/forum")
    // push() generates a unique child key on the client.
    val newMessage = messagesReference.push().key!!
    // Requires currentMessage to be set, otherwise this throws before anything is written.
    val message = Message(
        newMessage,
        FirebaseAuth.getInstance().currentUser?.displayName,
        currentMessage!!.uid,
        currentMessage!!.id,
        currentMessage!!.classId,
        FirebaseAuth.getInstance().currentUser?.photoUrl?.toString(),
        FirebaseAuth.getInstance().currentUser?.email,
        messageText
    )
    messagesReference.child(newMessage).setValue(message).await()
    // The server timestamp is written as a second step, so the message briefly exists without it.
    messagesReference.child(newMessage).child("timestamp").setValue(ServerValue.TIMESTAMP).await()
}
