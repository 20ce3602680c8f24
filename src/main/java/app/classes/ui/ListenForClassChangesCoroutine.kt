package app.classes.ui

import com.elvevo.classes.ui.classes.ClassesViewModel
import com.elvevo.core.data.model.LoadingState
import com.elvevo.core.data.model.Subject
import kotlinx.coroutines.flow.collect

/**
 * Shows the classes of the view model's season as they change, each with its subject from
 * enrollments, until the calling scope is cancelled. The query takes the course from the
 * preferences, so userId does not narrow it.
 */
suspend fun ClassesViewModel.listenForClassChanges(userId: String, enrollments: List<Subject>) {
    loadingState.postValue(LoadingState.OnLoading)
    classRepository.listenToClasses(season.value?.id ?: "").collect { classes ->
        classes.forEach { media -> media.subject = enrollments.find { it.id == media.subjectId } }
        mutableClasses.postValue(classes)
        loadingState.postValue(LoadingState.OnSuccess)
    }
}
