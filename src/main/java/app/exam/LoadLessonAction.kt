package app.exam

import com.elvevo.core.data.model.Exam
import com.elvevo.core.data.model.LoadingState
import com.elvevo.core.data.model.SingleEvent
import com.elvevo.exam.ui.exam.ExamViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the exam from the questions of one lesson, the way loadExamById does for a stored exam.
 */
class LoadLessonAction(
    private val viewModel: ExamViewModel,
    private val lessonId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableLoading.postValue(SingleEvent(LoadingState.OnLoading))
        val lesson = viewModel.lessonRepository.loadLesson(lessonId)

        // A missing lesson emits OnError and leaves _exam unset.
        if (lesson == null) {
            viewModel.mutableLoading.postValue(SingleEvent(LoadingState.OnError()))
            return
        }

        viewModel._exam = Exam(id = lesson.id, questionIds = lesson.questionIds ?: listOf())
        viewModel._exam.shuffleQuestions()
        viewModel.loadAndDisplayQuestion(false)
        viewModel.mutableLoading.postValue(SingleEvent(LoadingState.OnSuccess))
    }
}
