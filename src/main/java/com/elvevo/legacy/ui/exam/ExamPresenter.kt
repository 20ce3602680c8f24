package com.elvevo.legacy.ui.exam

import com.elvevo.legacy.ui.base.BasePresenter
import dorravan.ExamView
import exam.Exam
import ui.base.BaseActivity

/**
 * Runs one legacy exam: the exam reports here once its questions are downloaded.
 */
class ExamPresenter(@JvmField val view: ExamView) : BasePresenter(), Exam.ExamCallback {

    @JvmField
    var exam: Exam? = null

    /**
     * The IS_ALLOWED extra: false keeps the exam from starting.
     */
    var isAllowed = false

    /**
     * Set when the current question's answer has been checked; answers are locked until the next
     * question is shown.
     */
    @JvmField
    var answered = false

    private var started = false

    init {
        // The view must be a BaseActivity, or this cast throws ClassCastException.
        attachContext((view as BaseActivity).appContext)
    }

    fun isExamStarted() = started

    override fun startExam() {
        val exam = this.exam ?: return
        if (!isAllowed) {
            view.showToast("Necesitas un plan para presentar este examen")
            view.getHostActivity().finish()
            return
        }
        // hasQuestions is true once at least one question has loaded.
        if (!exam.hasQuestions()) {
            errorDownloadingExam()
            return
        }
        started = true
        view.showExamContent()
        view.showQuestion(exam)
    }

    override fun errorDownloadingExam(message: String) {
        view.showToast(message)
        view.getHostActivity().finish()
    }
}
