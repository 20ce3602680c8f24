/*
 * Loads the courses tagged university and keeps the full list. It publishes that list along with
 * its popular-tagged subset sorted by index.
 */
package onboarding.universities

import com.elvevo.onboarding.ui.universities.UniversitiesViewModel

suspend fun UniversitiesViewModel.loadUniversities() {
    val courses = courseRepository.loadCoursesByTag("university")
    allCourses = courses
    mutableCourses.value = allCourses
    mutableFilteredCourses.value = allCourses.filter { it.tags.contains("popular") }.sortedWith(CourseIndexComparator())
}
