/*
 * Shows a dialog that lists the notes of one lesson. onCreateView inflates the binding.
 * onViewCreated then attaches the list adapter, registers a back-press callback, observes the view
 * model's notes and starts loading them. The load runs on the IO dispatcher, fetches notes by the
 * lessonId navigation argument and posts them to the LiveData being observed.
 */
package com.elvevo.notes.ui.notesDialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.ixsalio.android.guiaunamvg.databinding.SheetNotesBinding
import app.classes.ui.ClassesAdapter
import app.results.ScreenObserver
import notes.NoteClickHandler
import notes.NotesBackCallback
import notes.NotesBaseDialog
import notes.NotesDialogArgs
import seasons.DialogShowListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotesDialog : NotesBaseDialog() {

    private val viewModel: NotesDialogViewModel by viewModels()

    /**
     * Null until onCreateView sets it, and later code dereferences it with !!, so it must not be
     * read before that.
     */
    @JvmField var binding: SheetNotesBinding? = null

    lateinit var notesAdapter: ClassesAdapter

    private val args: NotesDialogArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(DialogShowListener(this@NotesDialog))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SheetNotesBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        notesAdapter = ClassesAdapter(NoteClickHandler(this), 2)

        binding!!.vRecycler.apply {
            adapter = notesAdapter
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the dialog's view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = NotesBackCallback(this)
        )

        viewModel.notes.observe(viewLifecycleOwner, ScreenObserver(this))

        val notesViewModel = viewModel
        val lessonId = args.lessonId
        // Uses postValue rather than setValue because this block runs off the main thread, in the
        // view model's scope rather than the view's.
        notesViewModel.viewModelScope.launch(Dispatchers.IO) {
            notesViewModel.mutableNotes.postValue(notesViewModel.noteRepository.getNotes(lessonId))
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
