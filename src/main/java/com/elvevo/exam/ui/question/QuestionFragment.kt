/*
 * Shows one already answered exam question in read-only form, using the question and title passed
 * as navigation arguments. onCreateView inflates ExamBinding. onViewCreated then renders the
 * question body and builds one answer card per answer. It stores those card bindings in
 * answerViews, so resetAnswerCard and markCorrectAnswer can restyle a card by position. Afterwards
 * it sends QuestionViewModel either OnIsCorrect or OnIsIncorrect, whose event stream goes to an
 * EventObserver built with this fragment.
 */
package com.elvevo.exam.ui.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.core.data.model.Answer
import com.elvevo.exam.data.model.ExamState
import app.auth.getColor
import app.auth.hide
import app.element.ElementRenderer
import app.question.screen.QuestionBackHandler
import app.question.screen.QuestionFragmentArgs
import app.question.screen.QuestionFragmentBase
import app.ui.NavClickListener
import observer.EventObserver
import layout.ExamBinding
import answer.AnswerBinding

class QuestionFragment : QuestionFragmentBase() {

    private val viewModel by viewModels<QuestionViewModel>()

    /**
     * Assigned in onCreateView; every use goes through ?., so a call made before the view exists
     * is skipped silently.
     */
    private var binding: ExamBinding? = null

    private val navArgs by navArgs<QuestionFragmentArgs>()

    /**
     * Card bindings in the same order as the question's answers, so an index given to
     * resetAnswerCard or markCorrectAnswer is an answer position; null until a question has been
     * rendered.
     */
    var answerViews: List<AnswerBinding>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, onBackPressed = QuestionBackHandler(this)
        )

        binding?.backButton?.setOnClickListener(NavClickListener(this))

        viewModel.event.observe(viewLifecycleOwner, EventObserver(this))

        navArgs.question?.run {
            ElementRenderer.renderElements(lifecycleScope, binding?.questionContainer, this.question)
            // Empties the container first so it ends up holding only the cards built below.
            binding?.answersContainer?.removeAllViews()
            answerViews = answers?.mapIndexed { i, item ->
                AnswerBinding.inflate(
                    layoutInflater,
                    binding?.answersContainer,
                    false,
                ).also { itemBinding ->
                    ElementRenderer.renderElements(
                        lifecycleScope, itemBinding.answerContainer, item.body, false
                    )
                    // Inflated with attachToRoot false so the container's layout params apply
                    // without auto-adding, then added here explicitly, which keeps the cards in
                    // answer order.
                    binding?.answersContainer?.addView(itemBinding.root)
                }
            }

            binding?.questionContainer?.visibility = View.VISIBLE
            binding?.answersContainer?.visibility = View.VISIBLE

            // Report whether the selected answer is the correct one
            viewModel.onEvent(
                if (answers.firstOrNull(Answer::isSelected)?.isCorrect == true) {
                    ExamState.OnIsCorrect(indexOfSelected)
                } else {
                    ExamState.OnIsIncorrect(
                        indexOfCorrect,
                        indexOfSelected
                    )
                }
            )
        }

        navArgs.title.let { binding?.titleText?.text = it }
        binding?.progressIndicator?.hide()
        binding?.helpIcon?.hide()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ExamBinding.inflate(inflater)
        return binding!!.root
    }

    fun resetAnswerCard(index: Int) {
        // An index outside answerViews throws from get; a null answerViews makes the call do
        // nothing.
        answerViews?.get(index)?.root
            ?.setCardBackgroundColor(getColor(requireContext(), R.color.white))
    }

    fun markCorrectAnswer(index: Int) {
        answerViews?.get(index)?.checkbox?.setImageResource(R.drawable.ic_circle_correct)
    }

    companion object {
        const val initialIndex = 0
    }
}
