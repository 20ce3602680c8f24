/*
 * Lists the calls the exam presenter and click listener use to update the exam screen's question,
 * answer marks, feedback, sound, results and flag window.
 */
package dorravan

import exam.Exam
import ui.base.BaseView

interface ExamView : BaseView {
    fun markTappedAnswer(selectedIndex: Int)

    fun closeFlagWindow()

    fun showQuestion(exam: Exam)
    fun showResults(exam: Exam)

    fun showFinished()

    fun showExamContent()

    fun clearAnswerMarks()

    fun showIncorrectState()

    fun showCorrectState()

    fun highlightCorrectAnswer(indexOfCorrect: Int)

    fun showSelectedAnswer(indexOfSelected: Int)

    fun playSound(soundRes: Int)

    fun hideFeedback()

    fun showFeedback()
}
