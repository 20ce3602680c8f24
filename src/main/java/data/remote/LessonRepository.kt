/*
 * Loads a single lesson from the Firestore "lessons" collection by id and returns null when it is
 * missing or the read fails, after printing the error.
 */
package data.remote

import kotlinx.coroutines.tasks.await
import com.google.firebase.firestore.FirebaseFirestore
import com.elvevo.core.data.model.Lesson

class LessonRepository(
    private val firestore: FirebaseFirestore
) {
    suspend fun loadLesson(lessonId: String): Lesson? {
        return try {
            firestore.collection("lessons")
                .document(lessonId)
                .get()
                .await()
                .toObject(Lesson::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
