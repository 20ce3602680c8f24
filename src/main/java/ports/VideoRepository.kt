/*
 * Suspends to load one video's Media by id; the result may be null.
 */
package ports

import com.elvevo.core.data.model.Media

interface VideoRepository {
    suspend fun getVideo(videoId: String): Media?
}
