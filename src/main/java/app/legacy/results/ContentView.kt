/*
 * Declares what a results screen must display as a BaseView: titles, quiz questions flat or
 * grouped, progress with score, counts, a career card, a date, messages and a two-level scroll
 * position.
 */
package app.legacy.results

import exam.Career
import exam.Question as QuizQuestion
import java.util.TreeMap
import ui.base.BaseView

interface ContentView : BaseView {

    fun showTitle(title: String)

    fun showSubtitle(fileName: String)

    fun showItems(content: ArrayList<QuizQuestion>)

    fun showGroupedItems(groupedQuestions: TreeMap<String, ArrayList<QuizQuestion>>)

    fun showProgress(index: Int, total: Int, score: Int)

    fun showCount(quizCount: Int)

    fun showErrorMessage(message: String)

    fun showCard(key: Career?)

    fun showDateRange(day: Int, month: Int, year: Int)

    fun showMessage(message: String)

    fun scrollToPosition(primaryScrollPosition: Int, secondaryScrollPosition: Int)
}
