package data.remote

import com.elvevo.core.data.model.Media
import com.elvevo.core.data.model.Note
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.channels.ProducerScope

/**
 * Converts each snapshot and sends it to the producer: kind 0 a class document (Media, null when
 * missing), kind 1 a class query (List<Media>), any other kind a notes query (List<Note>). A
 * failed snapshot sends nothing.
 */
class SnapshotListener<S, T>(
    private val producer: ProducerScope<T>,
    private val kind: Int
) : EventListener<S> {

    @Suppress("UNCHECKED_CAST")
    override fun onEvent(value: S?, error: FirebaseFirestoreException?) {
        if (error != null || value == null) return
        val converted: Any? = when (kind) {
            0 -> (value as DocumentSnapshot).toObject(Media::class.java)
            1 -> (value as QuerySnapshot).toObjects(Media::class.java)
            else -> (value as QuerySnapshot).toObjects(Note::class.java)
        }
        producer.trySend(converted as T)
    }
}
