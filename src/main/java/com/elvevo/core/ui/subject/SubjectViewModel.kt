package com.elvevo.core.ui.subject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.subject.loadSubject as loadSavedSubject
import com.elvevo.core.data.model.Subject
import data.remote.SubjectRepository
import kotlinx.coroutines.launch

class SubjectViewModel(internal val subjectRepository: SubjectRepository) : ViewModel() {

    /**
     * Internal so the loadSubject body in app.subject can post here; only the two of them post
     * subject values.
     */
    internal val mutableSubject = MutableLiveData<Subject>()
    val subject: LiveData<Subject> = mutableSubject

    fun loadSubject() {
        viewModelScope.launch { loadSavedSubject() }
    }

    fun setSubject(subject: Subject) {
        mutableSubject.value = subject
    }
}
