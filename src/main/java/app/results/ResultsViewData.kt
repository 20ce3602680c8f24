package app.results

import com.elvevo.exam.ui.results.ExamResult

/**
 * Only holds the values; correct is never checked against total here.
 */
data class ResultsViewData(val result: ExamResult, val correct: Int, val total: Int)
