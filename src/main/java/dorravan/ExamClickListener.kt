/*
 * Handles every button on the exam screen with one click listener, whose branch is fixed by the
 * action code passed at construction. Checking an answer needs a selected answer first. It then
 * marks the presenter as answered and drives the view's correct or incorrect feedback. The
 * next-question action moves the exam on and shows either the next question or the results. Any
 * unlisted action code sends a flag comment about the current question to Firestore. Every branch
 * reads and changes state through the activity's presenter and its current exam.
 */
package dorravan

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.legacy.ui.exam.ExamActivity

class ExamClickListener(val activity: ExamActivity, val action: Int) :
    View.OnClickListener {
    companion object {
        /**
         * Action codes are consecutive ints counting up from 0: BACK 0, SWITCH_COMMENT 1,
         * CHECK_ANSWER 2, NEXT_QUESTION 3, VIEW_RESULTS 4 and FINISH 5; any other value falls to
         * the flag-submission branch at the end of onClick.
         */
        private const val INITIAL_INDEX = 0
        val BACK_CLICKED = INITIAL_INDEX
        val SWITCH_COMMENT_CONTAINER_CLICKED = BACK_CLICKED.inc()
        val CHECK_ANSWER_CLICKED = SWITCH_COMMENT_CONTAINER_CLICKED.inc()
        val NEXT_QUESTION_CLICKED = CHECK_ANSWER_CLICKED.inc()
        val VIEW_RESULTS_CLICKED = NEXT_QUESTION_CLICKED.inc()
        val FINISH_CLICKED = VIEW_RESULTS_CLICKED.inc()
    }

    override fun onClick(v: View?) {
        when (action) {
            BACK_CLICKED -> {
                activity.confirmExit()
            }

            SWITCH_COMMENT_CONTAINER_CLICKED -> {
                activity.binding.commentContainer!!.visibility = View.VISIBLE
                activity.binding.commentInput!!.requestFocus()
                // Show the keyboard
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }

            CHECK_ANSWER_CLICKED -> {
                val question = activity.presenter.exam!!.question!!
                // The third component of each answer is its selection flag; with nothing selected
                // the toast is shown and the method returns before any feedback or answered state
                // is touched.
                if (!question.answers.any { (_, _, isSelected) -> isSelected }) {
                    activity.showToast("Elige una respuesta!")
                    return
                }
                activity.showFeedback()

                val presenter = activity.presenter
                presenter.answered = true
                val answeredQuestion = presenter.exam?.question!!
                if (answeredQuestion.isCorrect()) {
                    presenter.view.showCorrectState()
                    presenter.view.playSound(R.raw.correct)
                    // The correct answer is highlighted in both outcomes, and only a wrong answer
                    // also marks the user's own choice.
                    presenter.view.highlightCorrectAnswer(answeredQuestion.indexOfCorrect())
                } else {
                    presenter.view.showIncorrectState()
                    presenter.view.playSound(R.raw.incorrect)
                    presenter.view.highlightCorrectAnswer(answeredQuestion.indexOfCorrect())
                    presenter.view.showSelectedAnswer(answeredQuestion.indexOfSelected())
                }
                // The last question has been answered
                if (presenter.exam!!.index + 1 == presenter.exam!!.numberOfQuestions)
                    // The index is zero-based, so with 10 questions the finished state is shown
                    // once question index 9 is answered.
                    presenter.view.showFinished()
                // Feedback is shown whether or not this was the last question.
                presenter.view.showFeedback()
            }

            NEXT_QUESTION_CLICKED -> {
                val presenter = activity.presenter

                presenter.view.hideFeedback()
                // Stores the time of the last move to a new question in shared preferences under
                // KEY_LAST_EXAM_TIME.
                presenter.getDataSource().preferences.preferences.edit()
                    .putLong("KEY_LAST_EXAM_TIME", System.currentTimeMillis())
                    .apply()

                val exam = presenter.exam!!
                exam.nextQuestion()

                // After nextQuestion, an index equal to numberOfQuestions means the last question
                // is done; with 10 questions, index 10 leads to the results.
                if (exam.index < exam.numberOfQuestions)
                    presenter.view.showQuestion(exam)
                else presenter.view.showResults(exam)
            }

            VIEW_RESULTS_CLICKED -> {
                activity.closeFlagWindow()
            }

            FINISH_CLICKED -> {
                activity.closeFlagWindow()
            }
            else -> {
                val presenter = activity.presenter

                val feedback: String? = activity.binding.commentInput!!.text!!.toString()
                if (feedback == null) {
                    presenter.view.showToast("Por favor escribe un mensaje")
                    return
                }
                // A comment under 15 characters is rejected and nothing is written; a 14-character
                // comment only shows the toast.
                if (feedback.length < 15) {
                    presenter.view.showToast("Profundiza tu comentario. Nos ayuda a corregir la pregunta más rápido")
                    return
                }
                val question = presenter.exam!!.question!!

                // Calling document() with no path makes a new random id on the client without any
                // write; the same id builds flagRef below and is stored in the flag's id field, so
                // the two match.
                val flagId = presenter.getDataSource().dataManager.db()
                    .collection("questions")
                    .document(question.id)
                    .collection("flags")
                    .document().id

                val questionRef =
                    presenter.getDataSource().dataManager.questionReference(question.id)

                val flagRef =
                    presenter.getDataSource().dataManager.db()
                        .collection("questions")
                        .document(question.id)
                        .collection("flags")
                        .document(flagId)

                // An increment written with merge adds one to flagCount on the server and creates
                // the field if the question document lacks it.
                val questionData = hashMapOf<String, Any?>(
                    "flagCount" to FieldValue.increment(1)
                )
                val flagData = hashMapOf<String, Any>().apply {

                    // Each text part is preceded by a space, so the joined question text starts
                    // with a space.
                    val questionText = StringBuilder()
                    for ((text) in question.question) {
                        questionText.append(" ")
                        questionText.append(text)
                    }
                    val answerTexts = ArrayList<String>()
                    // Builds one joined string per answer, keeping the answers in their order.
                    for ((elements) in question.answers) {
                        val answerText = StringBuilder()
                        for ((text) in elements!!) {
                            answerText.append(" ")
                            answerText.append(text)
                        }
                        answerTexts.add(answerText.toString())
                    }
                    put("id", flagId)
                    put("question", questionText.toString())
                    put("answers", answerTexts)
                    put("feedback", feedback)
                    put("timestamp", FieldValue.serverTimestamp())
                    // The uid is added only when a user is signed in.
                    FirebaseAuth.getInstance().currentUser?.let {
                        put("uid", it.uid)
                    }
                }
                // The batch commits the counter update and the new flag together. The thanks toast
                // and window close below run without waiting for that commit.
                presenter.getDataSource().dataManager.db().runBatch { batch ->
                    batch.set(questionRef, questionData, SetOptions.merge())
                    batch.set(flagRef, flagData)
                }
                presenter.view.showToast("¡Gracias por ayudarnos a mejorar!")
                presenter.view.closeFlagWindow()
            }
        }
    }
}
