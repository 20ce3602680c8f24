package com.elvevo.core.ui.subject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elvevo.core.data.model.Subject
import data.remote.SubjectRepository

class SubjectViewModel(private val subjectRepository: SubjectRepository) : ViewModel() {

    /**
     * Kept private so only this view model can post subject values.
     */
    private val mutableSubject = MutableLiveData<Subject>()
    val subject: LiveData<Subject> = mutableSubject
}
