/*
 * Shows one question from a subject's results with its answers marked. The extras give the
 * question and its place in the list; LessonRendererPresenter draws the question body and each
 * answer body into their containers.
 */
package com.elvevo.legacy.ui.question

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.NavClickListener
import com.elvevo.legacy.business.lessonRenderer.LessonRendererPresenter
import com.ixsalio.android.guiaunamvg.R
import databinding.ActivityQuestionBinding
import exam.Question
import ui.base.BaseActivity
import util.ColorResources

/**
 * One answered question of a subject's results, read-only: the correct answer is checked and a
 * wrong pick is crossed out.
 */
class QuestionActivity : BaseActivity() {

    private lateinit var binding: ActivityQuestionBinding

    private lateinit var lessonRenderer: LessonRendererPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        lessonRenderer = LessonRendererPresenter(this).apply { showBackground = false }
        setLifecycleObserver(lessonRenderer)
        binding.navBack.setOnClickListener(NavClickListener(this))

        // NUMBER_OF_QUESTIONS is the question's one-based position in the list.
        val number = intent.getIntExtra("NUMBER_OF_QUESTIONS", 0)
        val total = intent.getIntExtra("TOTAL_NUMBER_OF_QUESTIONS", 0)
        // QUESTION is required: without it the !! throws NullPointerException.
        val question = intent.getParcelableExtra<Question>("QUESTION")!!
        // Position 3 of 10 reads "3 de 10"; missing position or total extras show as 0.
        binding.ttNavTitle.text = "$number de $total"

        lessonRenderer.renderElements(question.question, binding.vQuestionContainer)
        val indexOfCorrect = question.indexOfCorrect()
        for ((i, answer) in question.answers.withIndex()) {
            val answerView =
                lessonRenderer.inflate(R.layout.element_answer, binding.vAnswersContainer) as LinearLayout
            binding.vAnswersContainer.addView(answerView)
            // An answer with no body renders an empty list, leaving only its selector in the row.
            lessonRenderer.renderElements(answer.body ?: arrayListOf(), answerView)
            val selector = answerView.findViewById<ImageView>(R.id.vSelection)
            // The check wins over the cross, so a correct answer that was also picked shows only
            // the check. With four answers, correct index 2 and index 0 picked, row 2 is checked,
            // row 0 crossed, rows 1 and 3 left as inflated.
            if (i == indexOfCorrect) {
                selector.setImageResource(R.drawable.circle_check)
                ColorResources.tintImage(this, selector, R.color.cyan)
                selector.setBackgroundResource(R.drawable.circle_white)
            } else if (answer.isSelected) {
                selector.setImageResource(R.drawable.circle_cross)
                ColorResources.tintImage(this, selector, R.color.red)
                selector.setBackgroundResource(R.drawable.circle_white)
            }
        }
    }
}
