/*
 * Shows the units of the stored subject in a recycler through UnitAdapter. Four sources are
 * observed with LearnObserver instances tagged 0 to 3: events, the selected subject, the subject,
 * and the thumbnails. A unit tap opens a ResourcesFragment sheet for that unit, and a trophy tap
 * follows an exam deep link. The public helpers set up the activity's top bar, swap the loading
 * view for the list, and show one reused subject menu dialog.
 */
package com.elvevo.learn.ui.learn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.auth.setStatusBarColor
import app.core.TaggedHolder
import app.learn.HiltLearnFragment
import app.learn.LearnObserver
import app.learn.UnitAdapter
import app.player.sheet.ResourcesFragment
import app.ui.NavClickListener
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.core.data.model.Thumbnail
import com.elvevo.core.ui.custom.TopBarView
import com.elvevo.core.ui.subject.SubjectViewModel
import com.elvevo.core.ui.nortaRia.NortaRiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import preferences.PreferencesRepository
import nortaria.NortaRiaFragment

@AndroidEntryPoint
class LearnFragment : HiltLearnFragment() {

    companion object {
        /**
         * Base for the observer tags 0 to 3 used in onViewCreated.
         */
        private const val DEFAULT_INDEX = 0
    }

    val viewModel: LearnViewModel by activityViewModels()
    val subjectViewModel: SubjectViewModel by activityViewModels()
    private val nortaRiaViewModel: NortaRiaViewModel by activityViewModels()
    /**
     * Created with the fragment, not the view, so the same adapter is attached again after view
     * recreation.
     */
    val adapter = UnitAdapter(::onUnitClicked, ::onTrophyClicked)

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    @Inject
    lateinit var navOptions: NavOptions

    /**
     * One instance is kept so showSubjectMenu can check whether this same dialog is already on
     * screen.
     */
    private var subjectMenuDialog = NortaRiaFragment()

    var binding: TaggedHolder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = TaggedHolder.inflate(inflater)
        return binding?.root!!
    }

    override fun onResume() {
        super.onResume()

        requireActivity().setStatusBarColor(R.color.white)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.vRecycler?.adapter = adapter

        viewModel.events.observe(viewLifecycleOwner, LearnObserver(this, DEFAULT_INDEX))
        nortaRiaViewModel.selectedSubject.observe(
            viewLifecycleOwner,
            LearnObserver(this, DEFAULT_INDEX + 1)
        )

        subjectViewModel.subject.observe(viewLifecycleOwner, LearnObserver(this, DEFAULT_INDEX + 2))
        // The subject is requested again each time the view is created.
        subjectViewModel.loadSubject()

        viewModel.thumbnails.observe(viewLifecycleOwner, LearnObserver(this, DEFAULT_INDEX + 3))

        val subjectId = preferencesRepository.subjectId
        // With no stored subject id, no units are loaded and the thumbnails observer gets nothing
        // from this screen.
        if (subjectId != null) {
            viewModel.loadUnits(subjectId)
        }
    }

    //region Interaction
    private fun onUnitClicked(unit: Thumbnail) {
        // The unit goes in under the key "unit"; bundleOf accepts it only if Thumbnail is a type a
        // Bundle can hold.
        ResourcesFragment().apply {
            arguments = bundleOf(
                "unit" to unit
            )
        }.show(parentFragmentManager, "javaClass")
    }

    private fun onTrophyClicked(unit: Thumbnail) {
        val examId = unit.id
        findNavController().navigate("elvevo://exam?examId=$examId".toUri(), navOptions)
    }
    //endregion

    //region Common
    fun setupTopBar(): TopBarView {

        val topBar: TopBarView = requireActivity().findViewById(R.id.vTopBar)
        topBar.apply {
            // The expand control is shown here but turned off by the simulator screen, so each
            // screen sets it itself.
            showExpand = true
            setMainClickListener(NavClickListener(this@LearnFragment))
        }

        return topBar
    }

    fun showContent() {

        // Hides the loading view and shows the list.
        binding?.vLoading?.visibility = View.GONE
        binding?.vRecycler?.visibility = View.VISIBLE
    }

    fun showSubjectMenu(canDismiss: Boolean) {

        // Returns early while the dialog is visible, so the same instance is never shown twice.
        if (subjectMenuDialog.dialog?.isShowing == true) return

        subjectMenuDialog.apply {
            // Passing false makes the user choose a subject before the menu can close.
            isCancelable = canDismiss
            show(this@LearnFragment.parentFragmentManager, "subject_menu_dialog")
        }
    }
    //endregion
}
