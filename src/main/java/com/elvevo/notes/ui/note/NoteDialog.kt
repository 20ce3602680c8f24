/*
 * Shows a bottom-sheet note editor that forces the keyboard open when it resumes and toggles it
 * again on dismiss. Its view binding lives from onCreateView to onDestroyView. In that window,
 * onViewCreated sends the view model's result to a ScreenObserver, routes back presses to
 * NoteBackHandler and the save button to NavClickListener. When the navigation arguments carry a
 * note id, it also launches LoadNoteBlock in the view model's scope.
 */
package com.elvevo.notes.ui.note

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.ixsalio.android.guiaunamvg.databinding.DialogNoteBinding
import kotlinx.coroutines.launch
import note.LoadNoteBlock
import app.note.screen.NoteBackHandler
import app.note.screen.NoteBottomSheetBase
import app.note.screen.NoteDialogArgs
import app.results.ScreenObserver
import seasons.DialogShowListener
import app.ui.NavClickListener

class NoteDialog : NoteBottomSheetBase() {

    /**
     * Non-null only between onCreateView and onDestroyView; each binding!! read in this class
     * depends on running inside that window.
     */
    @JvmField var binding: DialogNoteBinding? = null
    val args by navArgs<NoteDialogArgs>()

    val viewModel: NoteDialogViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The show listener is attached here so that it is set on every dialog instance this
            // sheet creates.
            setOnShowListener(DialogShowListener(this@NoteDialog))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DialogNoteBinding.inflate(inflater, null, false)
        .also { binding = it }
        .root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Focus the note field and force the soft keyboard open
        val etNote = binding!!.etNote
        etNote.requestFocus()
        val inputMethodManager =
            etNote.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.result.observe(viewLifecycleOwner, ScreenObserver(this))
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and is not stacked when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = NoteBackHandler(this)
        )

        with(binding!!) {
            bttSave.setOnClickListener(NavClickListener(this@NoteDialog))
        }

        // A load runs only when a note id was passed; with a null id nothing is fetched.
        args.noteId?.let { noteId ->
            viewModel.viewModelScope.launch(block = LoadNoteBlock(viewModel, noteId))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Toggle the soft keyboard so that it closes with the dialog
        val root = binding!!.root
        val inputMethodManager =
            root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
