package app.question.screen

import com.ixsalio.android.guiaunamvg.R
import com.elvevo.exam.data.model.ExamState
import com.elvevo.exam.ui.question.QuestionFragment

class QuestionStateObserver(
    val fragment: QuestionFragment
) : (ExamState) -> Unit {
    /**
     * Only the answer states change the UI; finishing the exam leaves the answer views untouched.
     */
    override fun invoke(state: ExamState) {
        when (state) {
            is ExamState.OnIsCorrect -> {
                fragment.resetAnswerCard(state.correctIndex)
                fragment.markCorrectAnswer(state.correctIndex)
            }
            is ExamState.OnIsIncorrect -> {
                fragment.resetAnswerCard(state.incorrectIndex)
                fragment.markCorrectAnswer(state.correctIndex)
                // Applied after resetAnswerCard and markCorrectAnswer, so this icon is the last one
                // set on that checkbox; skipped when the bindings or that entry are null.
                fragment.answerViews?.get(state.incorrectIndex)
                    ?.checkbox
                    ?.setImageResource(R.drawable.ic_circle_incorrect)
            }
            is ExamState.OnFinishExam -> Unit
        }
    }
}
