package data.remote

import com.elvevo.core.data.model.Note
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends each snapshot of a lesson's notes as the whole list; a failed snapshot sends nothing.
 */
class LessonNotesListener(
    private val scope: ProducerScope<List<Note>>
) : EventListener<QuerySnapshot> {

    override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
        if (error != null || value == null) return
        scope.trySend(value.toObjects(Note::class.java))
    }
}
