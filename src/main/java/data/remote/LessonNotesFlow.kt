/*
 * Feeds a producer scope with live snapshots of one lesson's notes for the signed-in user, newest
 * first, and keeps the Firestore listener until the scope closes.
 */
package data.remote

import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.Query
import com.elvevo.core.data.model.Note
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class LessonNotesFlow(private val noteRepository: NoteRepository, private val lessonId: String) {

    suspend fun collectNotes(scope: ProducerScope<List<Note>>) {
        val query = noteRepository.notesReference()
            .whereEqualTo("lessonId", lessonId)
            .orderBy(FieldPath.of("timestamp"), Query.Direction.DESCENDING)

        val registration = query.addSnapshotListener(LessonNotesListener(scope))

        // Without this wait the producer would return at once and close the channel.
        scope.awaitClose { registration.remove() }
    }
}
