package careers

import android.view.View
import androidx.core.view.isVisible
import com.elvevo.onboarding.ui.UniversityFragment

/**
 * Focus on the search field enters search mode, the reverse of UniversityFragment.hideSearch: the
 * back button, search icon and popular list give way to the search-back button. Losing focus
 * changes nothing; hideSearch leaves the mode.
 */
class SearchFocusListener(private val fragment: UniversityFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) return
        fragment.binding?.apply {
            backButton.isVisible = false
            searchIcon.isVisible = false
            popularRecycler.isVisible = false
            popularTitle.isVisible = false
            searchBackButton.isVisible = true
        }
    }
}
