/*
 * Fetches one video document from Firestore by its videoId field and maps it to Media.
 */
package video

import com.google.firebase.firestore.FirebaseFirestore
import com.elvevo.core.data.model.Media
import kotlinx.coroutines.tasks.await
import ports.VideoRepository

class FirebaseVideoRepository(
    private val firestore: FirebaseFirestore
): VideoRepository {

    override suspend fun getVideo(videoId: String): Media? {
        // When no document matches, first() throws, so an empty result and a failed query both
        // return null.
        return try{
            firestore.collection("videos")
                .whereEqualTo("videoId", videoId)
                .get()
                .await().first().toObject(Media::class.java)
        }catch (ex : Exception){
            ex.printStackTrace()
            null
        }
    }
}
