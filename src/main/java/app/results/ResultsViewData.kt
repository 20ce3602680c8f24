/*
 * Holds a results screen's score level alongside correct and total counts.
 */
package app.results

import com.elvevo.exam.ui.results.ScoreLevel

data class ResultsViewData(@JvmField val result: ScoreLevel, @JvmField val correct: Int, @JvmField val total: Int)
