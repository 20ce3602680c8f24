/*
 * Turns a finished exam into the figures the results screen shows. It counts correct answers,
 * converts them to a rounded percentage and maps that to a ScoreLevel. Then it publishes one
 * ResultsViewData on result. It also holds confettiShown, which the fragment uses to play its
 * result effects only once.
 */
package com.elvevo.exam.ui.results

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elvevo.core.data.model.Exam
import com.elvevo.core.data.model.Question
import app.results.ResultsViewData
import kotlin.math.roundToInt

class ResultsViewModel : ViewModel() {

    private val resultMutableLiveData = MutableLiveData<ResultsViewData>()

    val result: LiveData<ResultsViewData> = resultMutableLiveData

    fun setResults(exam: Exam) {
        val totalQuestions = exam.answeredQuestions.size
        val correctAnswers = exam.answeredQuestions.filter(Question::isCorrect)
        // 7 correct of 9 gives 77.78, which rounds to 78 and falls in Good. An empty list scores
        // 0.
        val score = if (totalQuestions == 0) 0 else (correctAnswers.size.toFloat() / totalQuestions * 100).roundToInt()
        // Bands are inclusive: 90 is VeryGood, while anything above 90, such as 91 or 100, is
        // Perfect.
        val scoreLevel = when (score) {
            in (0..20) -> ScoreLevel.Bad
            in (21..50) -> ScoreLevel.Regular
            in (51..79) -> ScoreLevel.Good
            in (80..90) -> ScoreLevel.VeryGood
            else -> ScoreLevel.Perfect
        }
        resultMutableLiveData.value = ResultsViewData(
            result = scoreLevel,
            correct = correctAnswers.size,
            total = totalQuestions,
        )
    }

    /**
     * Kept here rather than in the fragment so it survives view and configuration changes.
     */
    var confettiShown: Boolean = false
}
