package com.elvevo.onboarding.ui.universities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elvevo.core.data.model.Course
import data.remote.CourseRepository

class UniversitiesViewModel(private val courseRepository: CourseRepository) : ViewModel() {
    private val mutableCourses = MutableLiveData<List<Course>>()
    /**
     * Observers get read-only LiveData; only this class can set values through the private mutable
     * fields.
     */
    val courses: LiveData<List<Course>> = mutableCourses

    private val mutableFilteredCourses = MutableLiveData<List<Course>>()
    val filteredCourses: LiveData<List<Course>> = mutableFilteredCourses

    private var allCourses = emptyList<Course>()

}
