/*
 * Loads the subject whose id is stored in preferences and posts it to the view model's mutable
 * subject.
 */
package app.subject

import com.elvevo.core.data.model.Subject
import com.elvevo.core.ui.subject.SubjectViewModel

internal suspend fun SubjectViewModel.loadSubject() {
    val subject = subjectRepository.loadSubject(subjectRepository.preferencesRepo.subjectId)
    mutableSubject.postValue(subject)
}
