/*
 * Holds one exam's progress and publishes it to the screen through four LiveData pairs, each
 * mutable holder having a read-only LiveData view for observers. Loading a question walks the
 * exam's download index until the question repository returns a question, then posts it and a
 * position text. Running out of questions or indices becomes a finish-exam event instead.
 */
package com.elvevo.exam.ui.exam

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elvevo.core.data.model.Exam
import com.elvevo.core.data.model.LoadingState
import com.elvevo.core.data.model.Question
import com.elvevo.core.data.model.SingleEvent
import com.elvevo.core.exceptions.RunnedOutOfQuestions
import com.elvevo.exam.data.model.ExamState
import data.remote.ExamRepository
import data.remote.LessonRepository
import data.remote.QuestionRepository

class ExamViewModel(
    val examRepository: ExamRepository,
    val lessonRepository: LessonRepository,
    val questionRepository: QuestionRepository
) : ViewModel() {
    val mutableExamState = MutableLiveData<SingleEvent<ExamState>>()
    val examState: LiveData<SingleEvent<ExamState>> = mutableExamState
    val mutableLoading = MutableLiveData<SingleEvent<LoadingState>>()
    val loading: LiveData<SingleEvent<LoadingState>> = mutableLoading
    val mutableQuestion = MutableLiveData<Question>()
    val question: LiveData<Question> = mutableQuestion
    val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String> = mutableMessage

    /**
     * Must be assigned before exam or the question methods are used; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _exam: Exam

    val exam: Exam
        get() = _exam

    // Keeps requesting questions until one of them can be loaded
    suspend fun findNextAvailableQuestion(advance: Boolean): Question {
        // With advance true the index moves before every attempt; with false the current id is
        // tried first. From index 3, true tries 4, 5 and so on, while false tries 3, 4 and so on.
        // The loop ends only by returning or by an exception from the exam or repository calls.
        while (true) {
            if (advance) {
                _exam.advanceDownloadIndex()
            }
            val nextQuestionId = _exam.nextDownloadableQuestionId
            val question = questionRepository.loadQuestion(nextQuestionId)
            if (question != null) {
                return question
            }
            // Without advance the top of the loop keeps the same id, so a missing first question
            // would be requested forever.
            if (!advance) _exam.advanceDownloadIndex()
        }
    }

    /**
     * postValue works from the IO coroutine, but several posts before the main thread runs deliver
     * only the last one.
     */
    fun finishExam() {
        mutableExamState.postValue(SingleEvent(ExamState.OnFinishExam))
    }

    suspend fun loadAndDisplayQuestion(advance: Boolean) {
        try {
            // The question is posted before the position text, for example "3 de 10" for position
            // 3 of total 10.
            mutableQuestion.postValue(findNextAvailableQuestion(advance))
            mutableMessage.postValue("${_exam.position} de ${_exam.total}")
        } catch (exception: RunnedOutOfQuestions) {
            finishExam()
        } catch (exception: IndexOutOfBoundsException) {
            finishExam()
        }
    }

}
