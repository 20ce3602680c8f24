/*
 * Turns a success flag from a note action into a dialog state: Idle on success, or Error with a
 * fixed message, published through result.
 */
package com.elvevo.notes.ui.note

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import data.remote.NoteRepository
import app.note.screen.NoteDialogViewState

class NoteDialogViewModel(
    val noteRepository: NoteRepository
) : ViewModel() {

    @JvmField val state: MutableLiveData<NoteDialogViewState> = MutableLiveData()
    val result: LiveData<NoteDialogViewState> = state

    /**
     * Assigns value rather than calling postValue, so callers must be on the main thread.
     */
    fun postResult(success: Boolean) {
        if (success) {
            state.value = NoteDialogViewState.Idle
        } else {
            state.value = NoteDialogViewState.Error("Parece que hubo un error :/")
        }
    }

}
