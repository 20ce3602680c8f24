/*
 * Holds the simulator screen's state, shared through the activity. Load code writes the internal
 * mutable LiveData, and the fragment observes the read-only views, which carry no value until a
 * load sets them.
 */
package com.elvevo.exam.ui.simulator

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elvevo.core.data.model.Course
import com.elvevo.core.data.model.Simulator
import data.remote.CourseRepository
import data.remote.SimulatorRepository

class SimulatorViewModel @ViewModelInject constructor(
    internal val simulatorRepository: SimulatorRepository,
    internal val courseRepository: CourseRepository
) : ViewModel() {

    /**
     * Created with no value, so observers receive nothing until a load posts a course, which may
     * be null.
     */
    internal val mutableCourse: MutableLiveData<Course?> = MutableLiveData()
    /**
     * Only the read-only view is exposed, so changes come from this view model's load blocks.
     */
    val course: LiveData<Course?> = mutableCourse

    internal val mutableSimulator: MutableLiveData<Simulator?> = MutableLiveData()
    /**
     * Same pattern as course: a read-only view over the mutable holder.
     */
    val simulator: LiveData<Simulator?> = mutableSimulator

}
