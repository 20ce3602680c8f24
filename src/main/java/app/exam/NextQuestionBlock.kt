package app.exam

import com.elvevo.exam.ui.exam.ExamViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Moves the exam one position on and shows the next question that can be loaded.
 */
class NextQuestionBlock(
    private val viewModel: ExamViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._exam.advanceQuestionPosition()
        viewModel.loadAndDisplayQuestion(true)
    }
}
