package com.elvevo.legacy.ui.results

import app.format.formatTime
import app.legacy.results.ContentView
import app.legacy.results.ResultsSnapshotListener
import com.elvevo.legacy.ui.base.BasePresenter
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import exam.Career
import exam.ExamResult
import exam.Question
import java.util.TreeMap
import ui.base.BaseActivity

/**
 * Scores a finished legacy exam and saves the result for the signed-in user.
 */
class ResultsPresenter(@JvmField val view: ContentView) : BasePresenter() {

    @JvmField
    var result = ExamResult()

    init {
        // The view must be a BaseActivity, or this cast throws ClassCastException.
        attachContext((view as BaseActivity).appContext)
    }

    /**
     * One point per correct answer. The career, when there is one, gives the minimum score.
     */
    fun showResults(questions: ArrayList<Question>, time: Long, career: Career?) {
        val score = questions.count { it.isCorrect() }
        // Grouped by subject id, in the TreeMap's order, for the per-subject rows.
        val groupedQuestions = TreeMap<String, ArrayList<Question>>()
        for (question in questions) {
            val subjectId = question.subjectId ?: continue
            groupedQuestions.getOrPut(subjectId) { ArrayList() }.add(question)
        }
        view.showTitle(career?.name ?: "Resultados")
        career?.subtitle?.let { view.showSubtitle(it) }
        view.showProgress(questions.size, questions.size, score)
        view.showCard(career)
        view.showMessage("Tiempo: " + formatTime(time))
        view.showGroupedItems(groupedQuestions)

        result = ExamResult(
            careerName = career?.name,
            subtitle = career?.subtitle,
            courseId = getDataSource().preferences.courseId,
            userScore = score,
            minScore = career?.minScore,
            maxScore = questions.size,
            time = time,
            date = Timestamp.now()
        )
        saveResult()
    }

    /**
     * Only a signed-in user's results are kept. The course name is read first, and
     * ResultsSnapshotListener writes the result once the names are filled in.
     */
    private fun saveResult() {
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return
        val courseId = result.courseId ?: return
        result.id = getDataSource().getResultsCollection(uid).document().id
        getDataSource().getCourse(courseId).get()
            .addOnCompleteListener(ResultsSnapshotListener(this, uid, 0))
    }
}
