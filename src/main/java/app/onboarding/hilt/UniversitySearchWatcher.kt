/*
 * Filters the university fragment's course list after each edit to the search field. A blank query
 * restores allCourses unchanged. Any other query keeps only the courses whose searchable text
 * contains the accent-stripped query, sorts them with CourseIndexOrderComparator and writes the
 * result to the view model's courses value. The emptyState view is shown for every non-blank query
 * and hidden otherwise.
 */
package app.onboarding.hilt

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.auth.removeAccents
import com.elvevo.onboarding.ui.UniversityFragment
import onboarding.universities.CourseIndexOrderComparator

class UniversitySearchWatcher(

    private val fragment: UniversityFragment,

) : TextWatcher {

    override fun beforeTextChanged(

        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {}

    override fun onTextChanged(

        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {}

    override fun afterTextChanged(s: Editable?) {

        val text = s.toString()

        val viewModel = fragment.viewModel

        if (text.isBlank()) {

            viewModel.courses.value =

                viewModel.allCourses

        } else {

            val filtered =

                viewModel.allCourses.filter {

                    text.isEmpty() ||

                    it.searchable.contains(

                        other = text.removeAccents(),

                        ignoreCase = false,
                    )
                }

            viewModel.courses.value =

                filtered.sortedWith(CourseIndexOrderComparator())
        }

        // Visibility here depends only on whether the query is blank, not on how many courses
        // matched.
        fragment.binding?.emptyState?.visibility =

            if (text.isBlank()) {

                View.GONE

            } else {

                View.VISIBLE
            }
    }
}
