package dorravan

import exam.Exam as Exam2
import ui.base.BaseView

interface ExamView : BaseView {
    fun showHint(questionId: Int)

    fun finishExam()

    fun showQuestion(exam: Exam2)
    fun showResults(exam: Exam2)

    fun showFinished()

    fun showLoading()

    fun hideLoading()

    fun showIncorrectState()

    fun showCorrectState()

    /**
     * Index into the current question's answers list.
     */
    fun highlightCorrectAnswer(indexOfCorrect: Int)

    fun showSelectedAnswer(indexOfSelected: Int)

    fun playSound(soundRes: Int)

    fun clearFeedback()

    fun updateProgress()
}
