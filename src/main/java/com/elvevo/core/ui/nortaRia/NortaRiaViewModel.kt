/*
 * View model that holds a subject list for observers and writes the chosen subject id to
 * preferences. loadSubjects suspends, so the caller supplies the coroutine, and postValue lets it
 * finish off the main thread. The list starts empty rather than null.
 */
package com.elvevo.core.ui.nortaRia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elvevo.core.data.model.SingleEvent
import com.elvevo.core.data.model.Subject
import data.remote.SubjectRepository
import preferences.PreferencesRepository

class NortaRiaViewModel(
    private val subjectRepository: SubjectRepository,
    private val preferencesRepository: PreferencesRepository
) : ViewModel() {

    private val mutableSubjects = MutableLiveData<List<Subject>>(emptyList())
    val subjects: LiveData<List<Subject>> = mutableSubjects

    val mutableSelectedSubject = MutableLiveData<SingleEvent<Subject>>()
    val selectedSubject: LiveData<SingleEvent<Subject>> = mutableSelectedSubject

    suspend fun loadSubjects() {
        mutableSubjects.postValue(subjectRepository.loadSubjects())
    }

    /**
     * Only writes preferences; neither subjects nor selectedSubject changes here.
     */
    fun saveSelectedSubjectId(id: String) {
        preferencesRepository.subjectId = id
    }
}
