/*
 * Holds the classes screen's state: loading state, class list and season, each exposed as
 * read-only LiveData over a mutable one, plus a cached subject list. Class updates come from
 * listenForClassChanges, which runs in a scope that fetchClasses creates on Dispatchers.IO outside
 * viewModelScope and stores in loadScope. A later fetchClasses call or onCleared cancels that
 * scope. The three repositories are injected through the constructor by Hilt.
 */
package com.elvevo.classes.ui.classes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elvevo.core.data.model.LoadingState
import com.elvevo.core.data.model.Media
import com.elvevo.core.data.model.Season
import com.elvevo.core.data.model.Subject
import dagger.hilt.android.lifecycle.HiltViewModel
import data.remote.ClassRepository
import data.remote.SubjectRepository
import repository.SeasonRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.classes.ui.listenForClassChanges

@HiltViewModel
class ClassesViewModel @Inject constructor(
    val subjectRepository: SubjectRepository,
    val seasonRepository: SeasonRepository,
    val classRepository: ClassRepository,
) : ViewModel() {

    val loadingState = MutableLiveData<LoadingState>()
    val loadingStateLiveData: LiveData<LoadingState> = loadingState

    val mutableClasses = MutableLiveData<List<Media>>()
    val classes: LiveData<List<Media>> = mutableClasses

    val mutableSeason = MutableLiveData<Season>()
    val season: LiveData<Season> = mutableSeason

    var loadScope: CoroutineScope? = null
    var subjects = listOf<Subject>()

    // Subjects are fetched once and cached afterwards
    suspend fun loadSubjects(): List<Subject> {
        // If the repository returns an empty list, subjects stays empty and the next call fetches
        // again.
        if (subjects.isEmpty()) {
            subjects = subjectRepository.loadSubjects()
        }
        return subjects
    }

    // Replaces any running class listener with a new one
    fun fetchClasses(userId: String, enrollments: List<Subject>) {
        loadScope?.cancel()
        // Each call gets a fresh Job, so cancelling the previous scope above does not touch this
        // new one.
        val scope = CoroutineScope(Job() + Dispatchers.IO)
        loadScope = scope
        scope.launch { listenForClassChanges(userId, enrollments) }
    }

    override fun onCleared() {
        // loadScope is not viewModelScope, so without this its listener would keep running after the
        // view model is cleared.
        loadScope?.cancel()
    }
}
