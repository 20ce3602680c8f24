/*
 * Orders courses by their nullable index and leaves the null handling to compareNullable.
 */
package onboarding.universities

import app.util.compareNullable
import com.elvevo.core.data.model.Course

class CourseIndexComparator : Comparator<Course> {
    override fun compare(a: Course, b: Course) = compareNullable(a.index, b.index)
}
