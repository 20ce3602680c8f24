/*
 * Holds the dialog's note list. Fetched notes are posted into mutableNotes, and the dialog
 * observes the same object through notes, typed as read-only LiveData.
 */
package com.elvevo.notes.ui.notesDialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elvevo.core.data.model.Note
import data.remote.NoteRepository

class NotesDialogViewModel(
    val noteRepository: NoteRepository
) : ViewModel() {

    val mutableNotes = MutableLiveData<List<Note>>()

    val notes: LiveData<List<Note>> = mutableNotes
}
