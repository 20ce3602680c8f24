/*
 * Reads course documents from the Firestore "courses" collection, either one by id or all that
 * carry a tag, and turns them into Course objects. A failure is printed and swallowed, so callers
 * get null or an empty list instead of an exception.
 */
package data.remote

import kotlinx.coroutines.tasks.await
import com.google.firebase.firestore.FirebaseFirestore
import com.elvevo.core.data.model.Course
import preferences.PreferencesRepository

class CourseRepository(
    var preferencesRepo: PreferencesRepository,
    private val firestore: FirebaseFirestore
) {
    /**
     * Gives null both when the document does not exist and when the read fails.
     */
    suspend fun loadCourse(courseId: String): Course? {
        return try {
            firestore.collection("courses")
                .document(courseId)
                .get()
                .await()
                .let { it.toObject(Course::class.java) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun loadCoursesByTag(tag: String): List<Course> {
        return try {
            firestore.collection("courses")
                .whereArrayContains("tags", tag)
                .get()
                .await()
                .let { it.toObjects(Course::class.java) }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }
}
