/*
 * Holds the result screen's question list and attaches the app context; a view that is not a
 * BaseActivity makes init throw.
 */
package com.elvevo.legacy.ui.subjectResults

import com.elvevo.legacy.ui.base.BasePresenter
import exam.Question as QuizQuestion
import ui.base.BaseActivity
import results.SubjectResultsView

class SubjectResultsPresenter(
    val view: SubjectResultsView
) : BasePresenter() {

    var questions = ArrayList<QuizQuestion>()

    init {
        attachContext((view as BaseActivity).appContext)
    }
}
