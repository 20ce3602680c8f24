package com.elvevo.notes.ui.note

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import data.remote.NoteRepository
import app.note.screen.NoteDialogViewState

internal class NoteDialogViewModel(
    private val noteRepository: NoteRepository
) : ViewModel() {

    private val mutableResult: MutableLiveData<NoteDialogViewState> = MutableLiveData()
    val result: LiveData<NoteDialogViewState> = mutableResult

    /**
     * Each call replaces the previous state. Assigning value must happen on the main thread.
     */
    fun postResult(success: Boolean) {
        if (success) {
            mutableResult.value = NoteDialogViewState.Success
        } else {
            mutableResult.value = NoteDialogViewState.Error("Parece que hubo un error :/")
        }
    }

}
