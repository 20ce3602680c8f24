package careers

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.elvevo.legacy.ui.careers.CareersActivity
import exam.Career
import util.AccentStripper

/**
 * Refilters the presenter's careers on every text change and shows the result.
 */
class CareersSearchWatcher constructor(val activity: CareersActivity): TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val presenter = activity.mPresenter
        val newText = s.toString()
        // If the user is filtering results
        if (newText != "") {
            val matchingCareers = ArrayList<Career>()
            // Add career to matchingCareers
            presenter.careers.filterTo(matchingCareers) {
                // Name and query are both lowercased and accent-stripped, so the query "medi"
                // matches "Médico". A career with a null name throws here.
                AccentStripper.stripAccents(it.name!!.lowercase()).contains(AccentStripper.stripAccents(newText.lowercase()))
            }
            // Set the careers to show to the activity
            presenter.listView.showCareers(matchingCareers)
        } else {
            // Set the careers to show to the activity
            presenter.listView.showCareers(presenter.careers)
        }

        // The clear icon is visible only while the field holds text.
        if (s.isNullOrEmpty())
            activity.binding.clearIcon.visibility = View.GONE
        else
            activity.binding.clearIcon.visibility = View.VISIBLE
    }

    // Empty methods
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}

}
