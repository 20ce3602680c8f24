package com.elvevo.lesson.ui.lesson

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elvevo.core.data.model.Lesson
import data.remote.LessonRepository

internal class LessonViewModel(
    private val lessonRepository: LessonRepository
) : ViewModel() {

    /**
     * Only this class writes the lesson. The view reads it through the read-only LiveData below,
     * which holds nothing until a value is set.
     */
    private val mutableLesson : MutableLiveData<Lesson> = MutableLiveData()
    val lesson : LiveData<Lesson> = mutableLesson

}
