/*
 * Runs one exam screen: it builds the view binding by hand, attaches a presenter and a lesson
 * renderer to the activity lifecycle, and reads the exam and its flags from the launching intent.
 * The Exam gets the presenter as its callback and starts downloading, and the presenter then
 * drives this activity through the ExamView methods to render questions, mark answers, switch
 * feedback states and finish. Rendering a question fills the selectors and answerViews lists,
 * which the marking methods index by answer position, so showQuestion must run before any of them.
 * At the end, showResults passes the questions, the elapsed time and an optional career to
 * ResultsActivity and closes this screen.
 */
package com.elvevo.legacy.ui.exam

import android.app.AlertDialog
import android.content.Intent
import android.content.res.Resources
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.google.firebase.auth.FirebaseAuth
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.legacy.business.lessonRenderer.LessonRendererPresenter
import com.elvevo.legacy.ui.results.ResultsActivity
import databinding.ActivityExamBinding
import dorravan.ClickListeners
import dorravan.ExamClickListener
import dorravan.ExamView
import exam.Career
import exam.Exam
import app.exam.AnswerClickListener
import app.exam.ExamDialogClickListener
import ui.base.BaseActivity
import util.ColorResources
import androidx.viewbinding.ViewBindings
import java.util.Random

class ExamActivity : BaseActivity(), ExamView {
    lateinit var binding: ActivityExamBinding

    lateinit var presenter: ExamPresenter

    private lateinit var lessonRenderer: LessonRendererPresenter

    /**
     * Set in onCreate just before the exam download starts, so the time sent to results also
     * covers loading, not only answering.
     */
    private var startTime: Long = 0

    /**
     * Filled in answer order for each question, in step with answerViews: index i in both lists
     * refers to the same answer, and AnswerClickListener gets that same index.
     */
    private val selectors = ArrayList<ImageView>()
    private val answerViews = ArrayList<View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so this root is passed to setContentView as it is.
        val view = layoutInflater.inflate(R.layout.activity_exam, null, false)

        // Every child view is required; a missing one fails with its resource name
        fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Arguments are positional and must follow the ActivityExamBinding constructor order; the root
        // view is passed twice, as the layout and as a later argument.
        binding = ActivityExamBinding(
            view as RelativeLayout,
            find(R.id.bttAction),
            find(R.id.bttCancelFlag),
            find(R.id.bttFlag),
            find(R.id.bttNextQuestion),
            find(R.id.bttSendFlag),
            find(R.id.bttStartLesson),
            find(R.id.etFeedback),
            find(R.id.imgAction),
            find(R.id.navBack),
            find(R.id.ttLoading),
            find(R.id.ttNavTitle),
            find(R.id.ttNextQuestion),
            find(R.id.vAnswersContainer),
            find(R.id.vBirry),
            find(R.id.vBirryLoading),
            find(R.id.vBottomSheet),
            find(R.id.vExamContent),
            find(R.id.vFlagWindow),
            find(R.id.vImageNext),
            find(R.id.vQuestionContainer),
            view,
            find(R.id.vScroll)
        )
        setContentView(view)
        // The presenter observes the lifecycle and is also given to setLifecycleObserver, so both
        // must exist before the exam callback and the click listeners can reach it.
        presenter = ExamPresenter(this)
        lessonRenderer = LessonRendererPresenter(this).apply { showBackground = false }
        lifecycle.addObserver(presenter)
        setLifecycleObserver(presenter)
        lifecycle.addObserver(lessonRenderer)

        // Each control gets its own ExamClickListener with a distinct integer, so one listener
        // class can tell the controls apart by that number.
        binding.vImageNext.setOnClickListener(ExamClickListener(this, 0))
        binding.bttFlag.setOnClickListener(ExamClickListener(this, 1))
        binding.bttAction.setOnClickListener(ExamClickListener(this, 2))
        binding.bttNextQuestion.setOnClickListener(ExamClickListener(this, 3))
        binding.vFlagWindow.setOnClickListener(ExamClickListener(this, 4))
        binding.bttCancelFlag.setOnClickListener(ExamClickListener(this, 5))
        binding.bttSendFlag.setOnClickListener(ExamClickListener(this, 6))
        binding.navBack.setOnClickListener(ClickListeners.backPressListener)

        startTime = System.currentTimeMillis()
        // A missing extra reads as false.
        presenter.isAllowed = intent.getBooleanExtra("IS_ALLOWED", false)

        // If the extra is absent, exam is null: the safe calls skip the callback and the download,
        // and the type checks below fall to their default branches.
        val exam = intent.getParcelableExtra<Exam>("EXAM")
        presenter.exam = exam
        // The callback is set before downloadExam so the download result can reach the presenter.
        exam?.callback = presenter
        exam?.downloadExam()

        // With a signed-in user, an exam that has not started makes the view show its error state
        // with null; without a user, only a simulation exam calls onRetry, and other types do
        // nothing here.
        if (FirebaseAuth.getInstance().currentUser != null) {
            if (!presenter.isExamStarted()) {
                presenter.view.showError(null)
            }
        } else if (presenter.exam?.type == "simulation") {
            presenter.view.onRetry()
        }
        // A null or unknown type gets the generic text; "lesson" and "unit" share the same
        // message.
        when (presenter.exam?.type) {
            "subject" -> binding.ttLoading?.text = "Cargando ejercicios de la materia..."
            "simulation" -> binding.ttLoading?.text = "Cargando examen simulación..."
            "lesson" -> binding.ttLoading?.text = "Cargando ejercicios de práctica..."
            "unit" -> binding.ttLoading?.text = "Cargando ejercicios de práctica..."
            else -> binding.ttLoading?.text = "Cargando examen..."
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the renderer is removed here; the presenter stays registered.
        lifecycle.removeObserver(lessonRenderer)
    }

    override fun showQuestion(exam: Exam) {
        // index is zero-based, so index 0 of 10 questions shows "1 de 10".
        binding.ttNavTitle.setText("${exam.index + 1} de ${exam.numberOfQuestions}")
        // A new question starts unanswered, so its answers can be picked again.
        presenter.answered = false
        // Both containers and both lists are emptied so the new answers start again at index 0 and
        // no views from the previous question remain.
        binding.vQuestionContainer.removeAllViews()
        binding.vAnswersContainer.removeAllViews()
        lessonRenderer.renderElements(exam.question!!.question, binding.vQuestionContainer)
        val answers = exam.question!!.answers
        selectors.clear()
        answerViews.clear()
        for (i in answers.indices) {
            // Destructuring takes the first component of each answer, its element list, and the
            // later !! fails if that list is null.
            val (elements) = answers[i]
            val answerView =
                lessonRenderer.inflate(R.layout.element_answer, binding.vAnswersContainer) as LinearLayout
            binding.vAnswersContainer.addView(answerView)
            lessonRenderer.renderElements(elements!!, answerView)
            selectors.add(answerView.findViewById<ImageView>(R.id.vSelection))
            answerViews.add(answerView)
            answerView.setOnClickListener(AnswerClickListener(this@ExamActivity, i))
        }
    }

    override fun onBackPressed() {
        confirmExit()
    }

    /**
     * Before the exam starts, the screen closes at once; after that, both dialog buttons share one
     * listener that handles the answer.
     */
    fun confirmExit() {
        if (!presenter.isExamStarted()) {
            finish()
        } else {
            val listener = ExamDialogClickListener(this)
            val dialog = AlertDialog.Builder(this)
                    .setMessage("\u00bfQuieres salir del examen?")
                    .setPositiveButton("Si", listener)
                    .setNegativeButton("No", listener)
            dialog.show()
        }
    }

    override fun showResults(exam: Exam) {
        // Elapsed milliseconds since onCreate.
        val time = System.currentTimeMillis() - startTime
        val questions = exam.questions
        val career: Career? = intent.getParcelableExtra("CAREER")
        // QUESTIONS and TIME are always sent, and CAREER only when the launching intent had one.
        Intent(this, ResultsActivity::class.java).apply {
            putExtra("QUESTIONS", questions)
            putExtra("TIME", time)
            if (career != null) {
                putExtra("CAREER", career)
            }
        }.also(::startActivity)
        // Finishing here means going back from the results does not return to this exam.
        finish()
    }

    /**
     * Resets every answer of the current question to the grey look, undoing the marks and
     * highlights set by the methods below.
     */
    override fun clearAnswerMarks() {
        for (view in selectors) {
            view.setImageResource(R.drawable.border_circle_grey3)
        }
        for (view in answerViews) {
            view.setBackgroundResource(R.drawable.button_grey05)
        }
    }

    override fun showExamContent() {
        binding.vScroll.setVisibility(View.VISIBLE)
        binding.bttAction.setVisibility(View.VISIBLE)
        binding.vExamContent.setVisibility(View.VISIBLE)
    }

    /**
     * selectedIndex must be within the current question's answers, or the list lookup throws.
     */
    override fun showSelectedAnswer(selectedIndex: Int) {
        selectors[selectedIndex].setImageResource(R.drawable.circle_cross)
        ColorResources.tintImage(this, selectors[selectedIndex], R.color.red)
        selectors[selectedIndex].setBackgroundResource(R.drawable.circle_white)
    }

    override fun closeFlagWindow() {
        binding.vFlagWindow.visibility = View.GONE
        binding.etFeedback.setText("")
        hideKeyboard()
    }

    /**
     * Uses the same three settings as showSelectedAnswer, with a check icon tinted cyan instead of
     * a cross tinted red.
     */
    override fun highlightCorrectAnswer(selectedIndex: Int) {
        selectors[selectedIndex].setImageResource(R.drawable.circle_check)
        ColorResources.tintImage(this, selectors[selectedIndex], R.color.cyan)
        selectors[selectedIndex].setBackgroundResource(R.drawable.circle_white)
    }

    override fun showCorrectState() {
        // nextInt(4) returns 0 to 3, so each of the four images is picked with equal chance; 3
        // falls to else.
        val rand = Random().nextInt(4)
        binding.vBirry.setImageResource(when (rand) {
                0 -> R.drawable.birry_smile
                1 -> R.drawable.birry_open_smile
                2 -> R.drawable.birry_wink
                else -> R.drawable.birry_confident
            }
        )
        binding.ttNextQuestion.setText("Correcto")
        binding.bttNextQuestion.setBackgroundResource(R.drawable.circle_cyan)
    }

    override fun showIncorrectState() {
        val rand = Random().nextInt(4)
        binding.vBirry.setImageResource(when (rand) {
                0 -> R.drawable.birry_fatigued
                1 -> R.drawable.birry_surprised
                2 -> R.drawable.birry_akward
                else -> R.drawable.birry_cry
            }
        )
        binding.ttNextQuestion.setText("Incorrecto")
        binding.bttNextQuestion.setBackgroundResource(R.drawable.circle_red)
    }

    override fun hideFeedback() {
        // A translation of 0 returns the bottom sheet to its layout position, undoing the offset
        // from showFeedback.
        val margin = Math.round(0 * Resources.getSystem().displayMetrics.density).toFloat()
        binding.vBottomSheet.animate().translationY(margin).setInterpolator(OvershootInterpolator())
            .setDuration(400).start()
    }

    override fun showFinished() {
        binding.ttNextQuestion.setText("Terminar Examen")
        binding.bttStartLesson.setVisibility(View.VISIBLE)
        binding.bttNextQuestion.setBackgroundResource(R.drawable.circle_strong_blue)
    }

    override fun showFeedback() {
        // 192 dp is converted with the system display density; at a density of 2.0 the sheet moves
        // 384 px down.
        val margin = Math.round(192 * Resources.getSystem().displayMetrics.density).toFloat()
        binding.vBottomSheet.animate().translationY(margin).setInterpolator(OvershootInterpolator())
            .setDuration(400).start()
    }

    /**
     * A filled grey circle with a white background, unlike the grey border set by
     * clearAnswerMarks.
     */
    override fun markTappedAnswer(selectedIndex: Int) {
        selectors[selectedIndex].setImageResource(R.drawable.circle_grey3)
        answerViews[selectedIndex].setBackgroundResource(R.drawable.button_white)
    }

    override fun playSound(soundResource: Int) {
        // Each call creates a new player, and the completion listener releases it once the sound
        // ends.
        MediaPlayer.create(this, soundResource).apply { setOnCompletionListener(MediaPlayer::release) }.start()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
