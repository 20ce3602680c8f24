/*
 * Holds the lesson a screen shows: fetchLesson loads it through the repository in a coroutine
 * scoped to this view model and publishes it on the read-only lesson stream.
 */
package com.elvevo.lesson.ui.lesson

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvevo.core.data.model.Lesson
import data.remote.LessonRepository
import kotlinx.coroutines.launch

class LessonViewModel(
    private val lessonRepository: LessonRepository
) : ViewModel() {

    private val mutableLesson : MutableLiveData<Lesson> = MutableLiveData()
    @JvmField
    val lesson : LiveData<Lesson> = mutableLesson

    fun fetchLesson(lessonId: String) {
        viewModelScope.launch {
            // The launch runs on the main dispatcher, so assigning value directly is allowed; the
            // coroutine is cancelled if the view model is cleared first.
            mutableLesson.value = lessonRepository.loadLesson(lessonId)
        }
    }
}
