/*
 * Loads the course chosen in preferences, or "UNAM" when none is stored, and posts it to the view
 * model.
 */
package simulator

import com.elvevo.exam.ui.simulator.SimulatorViewModel

internal suspend fun SimulatorViewModel.SimulatorLoadCourse() {
    mutableCourse.postValue(
        courseRepository.loadCourse(
            courseRepository.preferencesRepo.courseId ?: "UNAM"
        ))
}
