/*
 * Exposes a loading flag and a list of video thumbnails for a unit's resources sheet. retrieve
 * launches loadResources in the caller's scope. loadVideos turns a lesson's video elements into
 * thumbnails and posts them with the unit's own thumbnail first.
 */
package com.elvevo.learn.ui.resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.player.sheet.loadResources
import com.elvevo.core.data.model.Lesson
import com.elvevo.core.data.model.Thumbnail
import data.remote.LessonRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ports.VideoRepository

class ResourcesViewModel(
    internal val lessonRepository: LessonRepository,
    private val videoRepository: VideoRepository,
) : ViewModel() {

    internal val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableVideos = MutableLiveData<List<Thumbnail>?>()
    val videos: LiveData<List<Thumbnail>?> = mutableVideos

    /**
     * Loads the unit's lesson and videos in scope; the sheet starts this once it is shown.
     */
    fun retrieve(scope: CoroutineScope, thumbnail: Thumbnail) {
        scope.launch { loadResources(thumbnail) }
    }

    // region Private functions

    internal suspend fun loadVideos(thumbnail: Thumbnail, lesson: Lesson?) {
        // Only elements of type VIDEO count, and their body is taken as the video id; a null
        // lesson or body yields no ids.
        val videoIds = lesson?.body
            ?.filter { it.type == "VIDEO" }
            ?.map { it.body }
            ?: listOf()
        val videos = videoIds
            .map { videoRepository.getVideo(it) }
            .mapNotNull {
                it?.run {
                    Thumbnail(
                        id = id,
                        img = img,
                        title = title,
                        type = type,
                        resourceId = videoId,
                        color = color,
                        subjectId = subjectId,
                        subject = subject
                    )
                }
            }
            .toMutableList()
        // The lesson's own thumbnail heads the list
        videos.add(0, thumbnail)
        // postValue allows this to run off the main thread; observers receive a read-only copy.
        mutableVideos.postValue(videos.toList())
    }

    // endregion Private functions
}
