/*
 * Lists classes and opens the player screen for the tapped class, passing its id as "classId" and
 * a null "forumId". Both view models are activity-scoped, so their cached classes and season
 * outlive this fragment's view and the fragment itself. onViewCreated attaches the adapter and the
 * search click listener. It then registers four ClassesObserver instances, told apart by index 0
 * to 3, on the selected season event, the loading state, the season and the class list. onResume
 * sets the status bar colour to white each time the fragment resumes.
 */
package com.elvevo.classes.ui.classes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.classes.ui.HiltFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.ixsalio.android.guiaunamvg.R
import com.ixsalio.android.guiaunamvg.databinding.FragmentClassesBinding
import com.elvevo.classes.ui.season.SeasonViewModel
import com.elvevo.core.data.model.Media
import app.classes.ui.ClassesAdapter
import app.classes.ui.ClassesClickListener
import app.classes.ui.ClassesObserver
import app.classes.ui.loadLiveSeasonClasses
import dagger.hilt.android.AndroidEntryPoint
import app.auth.setStatusBarColor
import seasons.SeasonPickerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ClassesFragment : HiltFragment() {

    val classesViewModel by activityViewModels<ClassesViewModel>()
    val seasonViewModel by activityViewModels<SeasonViewModel>()
    /**
     * The adapter and season picker are created once per fragment instance, not in onCreateView,
     * so a recreated view reuses them.
     */
    val classesAdapter = ClassesAdapter(::onClassClicked, 0)
    val seasonPicker = SeasonPickerFragment()
    @JvmField var binding: FragmentClassesBinding? = null

    fun onClassClicked(media: Media) {
        findNavController().navigate(
            R.id.action_classesFragment_to_newPlayerFragment,
            bundleOf("classId" to media.id, "forumId" to null)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = FragmentClassesBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onResume() {
        super.onResume()
        requireActivity().setStatusBarColor(R.color.white, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.vRecycler?.adapter = classesAdapter
        binding?.bttSearch?.setOnClickListener(ClassesClickListener.INSTANCE)
        seasonViewModel.selectedEvent.observe(viewLifecycleOwner, ClassesObserver(this, 0))
        classesViewModel.loadingStateLiveData.observe(viewLifecycleOwner, ClassesObserver(this, 1))
        classesViewModel.season.observe(viewLifecycleOwner, ClassesObserver(this, 2))
        classesViewModel.classes.observe(viewLifecycleOwner, ClassesObserver(this, 3))
        // Loads the classes only when none are cached yet
        if (classesViewModel.mutableClasses.value.isNullOrEmpty()) {
            // Launched in the activity-scoped view model's scope on Dispatchers.IO, so the load is
            // not cancelled when this view is destroyed, only when that view model is cleared.
            classesViewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = { classesViewModel.loadLiveSeasonClasses() }
            )
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
