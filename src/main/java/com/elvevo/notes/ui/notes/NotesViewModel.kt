/*
 * Holds the notes list for the notes screen: writers set mutableNotes, and observers read the same
 * data through the read-only notes view.
 */
package com.elvevo.notes.ui.notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elvevo.core.data.model.Note
import data.remote.NoteRepository

internal class NotesViewModel(
    val noteRepository: NoteRepository
) : ViewModel() {

    val mutableNotes: MutableLiveData<List<Note>> = MutableLiveData()
    val notes: LiveData<List<Note>> = mutableNotes

}
