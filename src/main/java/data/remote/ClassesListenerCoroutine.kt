package data.remote

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ClassesListenerCoroutine(
    private val producer: ProducerScope<Class>,
    private val repository: ClassRepository,
    private val season: String
) {


    /**
     * Results are ordered by date. The course is read once, when listening starts, so a later
     * change needs a new listen.
     */
    suspend fun listen() {
        // Falls back to "UNAM" when no course is stored in the preferences.
        val registration = repository
            .firestore
            .collection("classes")
            .whereArrayContains("courses", repository.preferencesRepo.getCourse() ?: "UNAM")
            .whereEqualTo("season", season)
            .orderBy("date")
            .addSnapshotListener(SnapshotListener(producer, 1))
        producer.awaitClose(ClassesDetachAction(registration))
    }

}
