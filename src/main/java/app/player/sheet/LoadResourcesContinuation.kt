/*
 * Fetches the lesson for the thumbnail's non-null resource id, posts whether it has questions,
 * then loads videos.
 */
package app.player.sheet

import com.elvevo.core.data.model.Thumbnail
import com.elvevo.learn.ui.resources.ResourcesViewModel

suspend fun ResourcesViewModel.loadResources(thumbnail: Thumbnail) {
    val lesson = lessonRepository.loadLesson(thumbnail.resourceId!!)
    mutableLoading.postValue(lesson?.questionIds?.size?:0 > 0)
    loadVideos(thumbnail, lesson)
}
