package com.elvevo.onboarding.ui.universities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elvevo.core.data.model.Course
import data.remote.CourseRepository

class UniversitiesViewModel(internal val courseRepository: CourseRepository) : ViewModel() {
    internal val mutableCourses = MutableLiveData<List<Course>>()
    /**
     * The same object as mutableCourses: the search watcher sets it to the matching universities.
     * filteredCourses stays read-only; loadUniversities fills both.
     */
    val courses: MutableLiveData<List<Course>> = mutableCourses

    internal val mutableFilteredCourses = MutableLiveData<List<Course>>()
    val filteredCourses: LiveData<List<Course>> = mutableFilteredCourses

    internal var allCourses = emptyList<Course>()

}
