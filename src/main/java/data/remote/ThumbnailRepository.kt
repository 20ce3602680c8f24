/*
 * Builds a two-level thumbnail tree for the course and subject stored in preferences. One query
 * fetches every thumbnail of the subject. Entries with a null parentId become roots sorted by
 * index, and each root gets its direct children sorted by index. Only one level of children is
 * attached.
 */
package data.remote

import com.google.firebase.firestore.FirebaseFirestore
import com.elvevo.core.data.model.Thumbnail
import kotlinx.coroutines.tasks.await
import preferences.PreferencesRepository

class ThumbnailRepository(
    private val preferencesRepo: PreferencesRepository,
    private val firestore: FirebaseFirestore
) {
    suspend fun loadRootUnitsWithChildren(): List<Thumbnail> {
        return try {
            val thumbnails = loadThumbnailsBySubjectId()
            // Example: A (root, index 2), B (root, index 1) and C (parent A, index 0) give roots
            // [B, A], with A.children = [C] and B.children empty.
            val rootThumbnails = thumbnails.filter { it.parentId == null }
                .sortedBy { it.index }
            rootThumbnails.map {
                val children = thumbnails
                    .filter { thumbnail -> thumbnail.parentId == it.id }
                    .sortedBy { thumbnail -> thumbnail.index }
                // Mutates the fetched root objects in place, so the returned list holds those same
                // instances.
                it.children = children.toMutableList()
                it
            }.toMutableList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    suspend fun loadThumbnailsBySubjectId(): List<Thumbnail> {
        return try {
            // A null course or subject id throws at !! and is caught, returning an empty list,
            // which then empties the tree as well.
            val courseId = preferencesRepo.courseId!!
            val subjectId = preferencesRepo.subjectId!!
            firestore.collection("courses")
                .document(courseId)
                .collection("thumbnails")
                .whereEqualTo("subjectId", subjectId)
                .get()
                .await()
                .toObjects(Thumbnail::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }
}
