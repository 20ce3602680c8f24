/*
 * Shows the notes list in a recycler backed by ClassesAdapter. onViewCreated builds the adapter,
 * registers the back-press and top-bar navigation handlers, and observes the view model's notes
 * with a ScreenObserver. It then starts LoadNotesBlock on the main dispatcher in the view model's
 * scope.
 */
package com.elvevo.notes.ui.notes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.auth.setStatusBarColor
import app.classes.ui.ClassesAdapter
import com.ixsalio.android.guiaunamvg.R
import com.ixsalio.android.guiaunamvg.databinding.FragmentNotesBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import notes.BaseFragment
import notes.LoadNotesBlock
import notes.NotesBackHandler
import notes.NotesClickListener
import app.results.ScreenObserver
import app.ui.NavClickListener

internal class NotesFragment : BaseFragment() {

    @JvmField var binding: FragmentNotesBinding? = null

    private val viewModel: NotesViewModel by viewModels()

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notesAdapter: ClassesAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentNotesBinding.inflate(inflater, null, false)
        .also { binding = it }
        .root

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setStatusBarColor(R.color.white)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A fresh adapter is built for each new view, because the recycler it feeds belongs to
        // that view.
        notesAdapter = ClassesAdapter(NotesClickListener(this), 1)
        binding!!.vRecycler.adapter = notesAdapter

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = NotesBackHandler(this)
        )

        // The navigation icon's click listener receives this fragment.
        binding!!.vTopBar.setNavigationOnClickListener(NavClickListener(this))

        viewModel.notes.observe(viewLifecycleOwner, ScreenObserver(this))
        // Dispatchers.Main lets the block set LiveData values directly. The job belongs to the
        // view model, so it survives view recreation and is cancelled only when the view model is
        // cleared.
        viewModel.viewModelScope.launch(Dispatchers.Main, block = LoadNotesBlock(viewModel))
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
