/*
 * Loads subjects from Firestore: all of them by index, one by id, or those tagged with the current
 * course by index. Failures are handled differently per method. loadAllSubjects reports to
 * Crashlytics and returns an empty list, loadSubject returns null, and loadSubjects leaves
 * failures to retry.
 */
package data.remote

import app.auth.retry
import com.google.firebase.firestore.FirebaseFirestore
import com.elvevo.core.data.model.Subject
import kotlinx.coroutines.tasks.await
import com.google.firebase.crashlytics.FirebaseCrashlytics
import preferences.PreferencesRepository

class SubjectRepository(
    val preferencesRepo: PreferencesRepository,
    private val crashlytics: FirebaseCrashlytics,
    private val firestore: FirebaseFirestore
) {

    suspend fun loadAllSubjects(): List<Subject> {
        return try {
            firestore.collection("subjects")
                .orderBy("index")
                .get()
                .await()
                .toObjects(Subject::class.java)
        } catch (e: Exception) {
            // Sets a custom key with this class name for the Crashlytics report that follows, so
            // the exception can be traced here.
            crashlytics.setCustomKey("class", SubjectRepository::class.java.name)
            crashlytics.recordException(e)
            e.printStackTrace()
            emptyList()
        }
    }

    suspend fun loadSubject(subjectId: String?): Subject? {
        return try {
            // A null subjectId throws at !! and is caught, yielding null like a missing document
            // or a failed fetch.
            val doc = firestore.collection("subjects").document(subjectId!!).get().await()
            doc.toObject(Subject::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun loadSubjects(): List<Subject> {
        // Failures keep being retried, so this call may wait indefinitely. With multiplier 2.0,
        // delays grow 100, 200, 400, 800, then cap at 1000 ms.
        return retry(
            crashlytics,
            maxAttempts = Int.MAX_VALUE,
            initialInterval = 100,
            maxInterval = 1000,
            multiplier = 2.0
        ) {
            // if no course is set use UNAM by default.
            val courseId = preferencesRepo.courseId ?: "UNAM"
            // Matches subjects whose courses array contains courseId. Combined with orderBy on
            // index, Firestore may require a composite index for this query.
            firestore.collection("subjects")
                .whereArrayContains("courses", courseId)
                .orderBy("index")
                .get()
                .await()
                .toObjects(Subject::class.java)
        }
    }
}
