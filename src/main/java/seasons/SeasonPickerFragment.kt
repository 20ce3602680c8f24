/*
 * Shows the season list in a bottom sheet. The dialog gets a DialogShowListener that styles it on
 * show, and the view hosts a SeasonAdapter. The activity-scoped SeasonViewModel supplies the list
 * through SeasonsObserver. Picking a season reports it to the view model and closes the sheet.
 */
package seasons

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvevo.classes.ui.season.SeasonViewModel
import com.elvevo.core.data.model.Season
import observers.SeasonsObserver
import pickerbinding.FragmentSeasonPickerBinding

class SeasonPickerFragment : BottomSheetDialogFragment() {

    /**
     * This is cleared in onDestroyView so the fragment does not hold a dead view, which is why
     * every access uses ?.
     */
    private var binding: FragmentSeasonPickerBinding? = null
    /**
     * Because this is activity-scoped, the changeSeason call is seen by the activity and any other
     * fragment sharing this view model.
     */
    private val viewModel by activityViewModels<SeasonViewModel>()
    /**
     * The adapter is created once per fragment instance and is reattached each time a view is
     * created.
     */
    val seasonAdapter: SeasonAdapter = SeasonAdapter(::onSeasonClicked)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(DialogShowListener(this@SeasonPickerFragment))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSeasonPickerBinding.inflate(inflater).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.recyclerView?.adapter = seasonAdapter
        // The observer is registered before loadSeasons and tied to the view lifecycle.
        viewModel.seasons.observe(viewLifecycleOwner, SeasonsObserver(this))
        viewModel.loadSeasons()
    }

    private fun onSeasonClicked(season: Season) {
        viewModel.changeSeason(season)
        // The list returns to the top before the sheet closes.
        binding?.recyclerView?.scrollToPosition(0)
        dismiss()
    }

    private companion object {
        const val defaultPosition = 0
    }

}
