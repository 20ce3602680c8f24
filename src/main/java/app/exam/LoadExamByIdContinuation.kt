/*
 * Loads an exam into the view model, posting OnLoading first. If the repository returns null, it
 * posts OnError and keeps the current exam; otherwise it stores and shuffles the exam, shows a
 * question and posts OnSuccess.
 */
package app.exam

import com.elvevo.core.data.model.LoadingState
import com.elvevo.core.data.model.SingleEvent
import com.elvevo.exam.ui.exam.ExamViewModel

suspend fun ExamViewModel.loadExamById(examId: String) {
    mutableLoading.postValue(SingleEvent(LoadingState.OnLoading))
    val exam = examRepository.loadExam(examId)

    if (exam == null) {
        val error = LoadingState.OnError()
        mutableLoading.postValue(SingleEvent(error))
        return
    }

    _exam = exam
    // Shuffling before loadAndDisplayQuestion makes the first displayed question come from the
    // shuffled order.
    _exam.shuffleQuestions()
    loadAndDisplayQuestion(false)
    val success = LoadingState.OnSuccess
    mutableLoading.postValue(SingleEvent(success))
}
