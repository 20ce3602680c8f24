/*
 * Runs the simulator screen: it inflates its binding, sets the white status bar and the shared top
 * bar on each resume, and sends start-or-continue taps to a NavClickListener. Once the view
 * exists, it observes the course and simulator LiveData of the activity-scoped view model, using
 * SimulatorObserver instances tagged 0 and 1. It then starts both loads on the IO dispatcher in
 * the view model's scope.
 */
package com.elvevo.exam.ui.simulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.auth.setStatusBarColor
import app.ui.NavClickListener
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.core.ui.custom.TopBarView
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSimulatorBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import preferences.PreferencesRepository
import simulator.SimulatorBaseFragment
import simulator.SimulatorClickListener
import simulator.SimulatorLoadCourse
import simulator.SimulatorLoadSimulator
import simulator.SimulatorObserver

@AndroidEntryPoint
class SimulatorFragment : SimulatorBaseFragment() {

    companion object {
        /**
         * Base tag for the observers: the course observer gets 0 and the simulator observer gets
         * 1.
         */
        const val DEFAULT_INDEX = 0
    }

    @JvmField var binding: FragmentSimulatorBinding? = null
    private val viewModel: SimulatorViewModel by activityViewModels()

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentSimulatorBinding.inflate(inflater)
        return binding?.root!!
    }

    override fun onResume() {
        super.onResume()

        activity?.let {
            it.setStatusBarColor(R.color.white)
        }

        // The top bar sits in the activity layout, and other screens also change it, so every
        // field is set again on each resume.
        requireActivity().findViewById<TopBarView>(R.id.vTopBar).apply {
            title = "Simulador"
            showExpand = false
            icon = R.drawable.ic_simulator
            // Null clears any tint left on the icon by an earlier screen.
            tint = null
            setMainClickListener(SimulatorClickListener.INSTANCE)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.bttStartOrContinue?.setOnClickListener(NavClickListener(this))

        // Both observers use viewLifecycleOwner, so they are removed when the view is destroyed,
        // not when the fragment is.
        viewModel.course.observe(viewLifecycleOwner, SimulatorObserver(this, DEFAULT_INDEX))
        viewModel.simulator.observe(viewLifecycleOwner, SimulatorObserver(this, DEFAULT_INDEX + 1))

        // Separate launches let both loads run at once; because they use viewModelScope, they keep
        // running after this view is gone.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.SimulatorLoadSimulator() }
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.SimulatorLoadCourse() }
    }
}
