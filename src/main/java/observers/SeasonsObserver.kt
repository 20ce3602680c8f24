package observers

import androidx.lifecycle.Observer
import com.elvevo.core.data.model.Season
import seasons.SeasonPickerFragment

/**
 * Hands each season list to the picker's adapter, which does not notify itself.
 */
class SeasonsObserver(private val fragment: SeasonPickerFragment) : Observer<List<Season>> {
    override fun onChanged(seasons: List<Season>) {
        fragment.seasonAdapter.seasons = seasons
        fragment.seasonAdapter.notifyDataSetChanged()
    }
}
