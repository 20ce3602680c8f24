/*
 * Streams the repository's notes as a cold Flow of lists. A Firestore snapshot listener feeds it,
 * using a query sorted newest timestamp first.
 */
package data.remote

import com.elvevo.core.data.model.Note
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow

class NotesFlowProducer(
    private val repository: NoteRepository
) {
    fun notesFlow() = channelFlow<List<Note>> {
        val referenceQuery = repository
            .notesReference()
            .orderBy(FieldPath.of("timestamp"), Query.Direction.DESCENDING)

        val registration: ListenerRegistration =
            referenceQuery.addSnapshotListener(SnapshotListener(this, 3))

        // Suspends until the collector cancels, then removes the listener so no snapshots arrive
        // after collection ends.
        awaitClose { registration.remove() }
    }
}
