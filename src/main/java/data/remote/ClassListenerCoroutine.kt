/*
 * Streams one class document from the Firestore classes collection into a channel-backed flow by
 * registering a snapshot listener.
 */
package data.remote

import com.elvevo.core.data.model.Media
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ClassListenerCoroutine(
    private val producer: ProducerScope<Media?>,
    private val repository: ClassRepository,
    private val classId: String
) {

    suspend fun listen() {
        val registration = repository
            .firestore
            .collection("classes")
            .document(classId)
            .addSnapshotListener(SnapshotListener(producer, 0))
        // Suspends so the flow stays open; the registration is removed once the collector cancels
        // or the channel closes.
        producer.awaitClose(ClassDetachAction(registration))
    }

}
