/*
 * Screen contract that shows a subject's questions and its score out of the total.
 */
package results

import exam.Question
import ui.base.BaseView

interface SubjectResultsView : BaseView {

    fun showQuestions(questions: ArrayList<Question>)

    fun showScore(correctAnswers: Int, totalQuestions: Int)
}
