/*
 * Reads one simulator for the course id stored in preferences, from that course's simulation
 * subcollection.
 */
package data.remote

import com.google.firebase.firestore.FirebaseFirestore
import com.elvevo.core.data.model.Simulator
import kotlinx.coroutines.tasks.await
import preferences.PreferencesRepository

class SimulatorRepository(
    private val preferencesRepo: PreferencesRepository,
    private val firestore: FirebaseFirestore
) {

    suspend fun loadFirstSimulator(): Simulator? {
        return try {
            // A null course id throws here and is caught, so the method returns null.
            val courseId = preferencesRepo.courseId!!
            // limit(1) has no orderBy, so Firestore's default document-id order picks which
            // simulator comes back.
            firestore.collection("courses")
                .document(courseId)
                .collection("simulation")
                .limit(1)
                .get()
                .await()
                .toObjects(Simulator::class.java).run {
                    // An empty result makes this index throw, which the catch also turns into
                    // null.
                    this[0]
                }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
