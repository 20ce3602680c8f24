/*
 * Shows the results for one subject. It reads the subject and its answered questions from the
 * launching intent, lists the questions in a vertical list, and sizes a fill bar to the share of
 * correct answers. onCreate builds the binding, presenter and adapter before filling the header,
 * so the views exist first. It then stores the list in the presenter, counts the correct answers
 * and calls showScore. Tapping a row opens QuestionActivity, which reads its total from the
 * presenter, so the list must be stored before any click.
 */
package com.elvevo.legacy.ui.subjectResults

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.legacy.ui.question.QuestionActivity
import app.adapter.QuestionAdapter
import app.ui.NavClickListener
import exam.Question as QuizQuestion
import exam.Subject2 as Subject
import binding.ActivitySubjectResultsBinding
import util.ColorResources
import ui.base.BaseActivity
import results.SubjectResultsView
import kotlin.math.roundToInt

class SubjectResultsActivity : BaseActivity(), SubjectResultsView,
    QuestionAdapter.OnQuestionClickListener {

    private lateinit var binding: ActivitySubjectResultsBinding
    private lateinit var mAdapter: QuestionAdapter
    private lateinit var mPresenter: SubjectResultsPresenter


    /**
     * Sends the tapped row's position as NUMBER_OF_QUESTIONS and takes the total from the
     * presenter's list rather than from the adapter.
     */
    override fun onItemClick(question: QuizQuestion, position: Int) {
        val totQuestions = mPresenter.questions.size

        val intent = Intent(this, QuestionActivity::class.java).apply {
            putExtra("NUMBER_OF_QUESTIONS", position)
            putExtra("TOTAL_NUMBER_OF_QUESTIONS", totQuestions)
            putExtra("QUESTION", question)
        }

        startActivity(intent)
    }

    /**
     * Replaces the adapter's whole list, so notifyDataSetChanged redraws every row instead of
     * animating single changes.
     */
    override fun showQuestions(questions: ArrayList<QuizQuestion>) {
        mAdapter.questions = questions
        mAdapter.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun showScore(correctAnswers: Int, totalQuestions: Int) {
        binding.ttScore.text = "$correctAnswers/$totalQuestions"

        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val displayMetrics = DisplayMetrics()
        // Reads the pixel width from the window manager's default display, while the 96dp margin
        // below uses the system resources' density.
        wm.defaultDisplay.getMetrics(displayMetrics)

        // Screen width minus 96dp, scaled by the share of correct answers
        val width = if (totalQuestions == 0) 0 else
            ((displayMetrics.widthPixels - Math.round(96f * Resources.getSystem().displayMetrics.density)).toDouble() * correctAnswers / totalQuestions).roundToInt()

        // For example, a 1080px width at density 3 leaves 1080 - 288 = 792px, and 3 of 4 correct
        // gives 594px; zero questions gives width 0 instead of dividing by zero.
        val lp = RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.vBarFill.layoutParams = lp
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubjectResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mPresenter = SubjectResultsPresenter(this)
        mAdapter = QuestionAdapter(this, this)

        setLifecycleObserver(mPresenter)


        binding.vRecycler.apply {
            layoutManager = LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false)
            // The row layout is set before the adapter is attached, so rows are inflated with it.
            mAdapter.layoutRes = R.layout.item_card_question
            adapter = mAdapter
        }

        binding.navBack.setOnClickListener(NavClickListener(this))

        // The !! throws when the launching intent has no SUBJECT extra.
        val subject = intent.getParcelableExtra<Subject>("SUBJECT")!!

        binding.ttSubject.text = subject.name
        binding.vSubjectIcon.setBackgroundResource(subject.colorPack.getCircleResource())
        Glide.with(this).load(subject.icon).into(binding.vSubjectIcon)
        ColorResources.tintImage(this, binding.vSubjectIcon,R.color.white)

        // A missing QUESTIONS extra makes this cast throw, since the target type is not nullable.
        val questions = intent.getSerializableExtra("QUESTIONS") as ArrayList<QuizQuestion>

        // The presenter keeps the list so that onItemClick can read the total later.
        mPresenter.questions = questions
        showQuestions(questions)

        // Counts the correct answers from zero with one pass over the list.
        var correctAnswers = INITIAL_VALUE

        questions.forEach {
            if (it.isCorrect())
                correctAnswers++
        }

        showScore(correctAnswers, questions.size)
    }

    companion object{
        const val INITIAL_VALUE = 0
    }
}
