/*
 * Compares courses by nullable index through compareNullable, giving the same ordering as
 * CourseIndexComparator.
 */
package onboarding.universities

import app.util.compareNullable
import com.elvevo.core.data.model.Course

class CourseIndexOrderComparator: Comparator<Course> {
    override fun compare(a: Course, b: Course) = compareNullable(a.index, b.index)
}
