/*
 * Loads the learning units and publishes them as thumbnails through LiveData. loadUnits emits a
 * Loading event on the calling thread, then on a background coroutine gets the subjects through
 * ensureSubjects and fetches the root units with their children. It attaches each unit's subject
 * and position, then posts the list followed by a Loaded event. The cached subject list and the
 * last requested id persist between calls.
 */
package com.elvevo.learn.ui.learn

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvevo.core.data.model.SingleEvent
import com.elvevo.core.data.model.Subject
import com.elvevo.core.data.model.Thumbnail
import data.remote.SubjectRepository
import data.remote.ThumbnailRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LearnViewModel(
    private val subjectsRepository: SubjectRepository,
    private val thumbnailRepository: ThumbnailRepository,
) : ViewModel() {

    sealed class LearnEvent {
        object Loading : LearnEvent ()
        object Loaded : LearnEvent ()
    }

    private var currentId: String? = null
    private val mutableEvents = MutableLiveData<SingleEvent<LearnEvent>?>()
    val events: LiveData<SingleEvent<LearnEvent>?> = mutableEvents

    private val mutableThumbnails = MutableLiveData<List<Thumbnail>>()
    val thumbnails: LiveData<List<Thumbnail>> = mutableThumbnails

    private var subjects = listOf<Subject>()

    // Subjects are fetched only once and reused afterwards
    internal suspend fun ensureSubjects(): List<Subject> {
        // An empty result is not cached, so the next call asks the repository again.
        if (subjects.isEmpty()) subjects = subjectsRepository.loadAllSubjects()
        return subjects
    }

    fun loadUnits(id: String) {
        // A repeated call with the same id does nothing, even while the earlier load is still
        // running.
        if (currentId == id) return
        currentId = id
        mutableEvents.value = SingleEvent(LearnEvent.Loading)
        viewModelScope.launch(Dispatchers.Default) {
            val subjects = ensureSubjects()
            val thumbnails = thumbnailRepository.loadRootUnitsWithChildren()
                .mapIndexed { index, thumbnail ->
                    thumbnail.subject = subjects.find { it.id == thumbnail.subjectId }
                    // Children are matched on the parent's subjectId, not their own, so they get
                    // the parent's subject.
                    thumbnail.children?.forEach { it.subject = subjects.find { it.id == thumbnail.subjectId } }
                    // Positions are 1-based: the third unit gets index 3.
                    thumbnail.index = index + 1
                    return@mapIndexed thumbnail
                }
            mutableThumbnails.postValue(thumbnails)
            mutableEvents.postValue(SingleEvent(LearnEvent.Loaded))
        }
    }
}
