/*
 * Shows an exam screen by inflating ExamBinding, wiring the back button, the next button and the
 * system back press to listener objects that receive this fragment, and observing four LiveData
 * streams of ExamViewModel through ExamObserver instances told apart by an integer. After the
 * observers are attached, it starts loading either a lesson or an exam on the IO dispatcher,
 * chosen by whether the navigation argument lessonId is present. The public helpers act on binding
 * and questionItems through safe calls, so they do nothing while those are null.
 */
package com.elvevo.exam.ui.exam

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import answer.AnswerBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixsalio.android.guiaunamvg.R
import layout.ExamBinding
import app.exam.ExamBackCallback
import app.exam.ExamClickListener
import app.exam.ExamDialogClickListener
import app.exam.ExamFragmentArgs
import app.exam.ExamObserver
import app.exam.HiltBaseFragment
import app.exam.loadExamById
import app.exam.LoadLessonAction
import app.exam.NoOpClickListener
import app.auth.getColor
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExamFragment : HiltBaseFragment() {
    val args: ExamFragmentArgs by navArgs()
    val viewModel: ExamViewModel by viewModels()
    /**
     * Null until onCreateView runs, and every use goes through ?., so earlier calls have no
     * effect.
     */
    @JvmField var binding: ExamBinding? = null
    /**
     * Not assigned inside this class; the indexing helpers do nothing while it is null but throw
     * IndexOutOfBoundsException for an index outside the list.
     */
    @JvmField var questionItems: List<AnswerBinding>? = null

    companion object {
        const val START_INDEX = 0
    }

    fun showExitDialog() {
        // The positive button hands this fragment to ExamDialogClickListener, and the negative
        // button uses the shared listener from NoOpClickListener.
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.dialog_exit_exam))
            .setPositiveButton(
                getString(R.string.button_affirmative),
                ExamDialogClickListener(
                    this
                )
            )
            .setNegativeButton(getString(R.string.negative), NoOpClickListener.noOpExam)
            .show()
    }

    /**
     * Animates the content layout to a translationY of 0 over 400 ms with an overshoot; 0F times
     * any density rounds to 0, so the target is the same on every screen.
     */
    fun animateContentOut() =
        binding?.content?.relativeLayout?.animate()
            ?.translationY((0F * Resources.getSystem().displayMetrics.density).roundToInt().toFloat())
            ?.setInterpolator(OvershootInterpolator())
            ?.setDuration(400)
            ?.start()

    /**
     * Swaps the checkbox image of the answer row at index to the correct-answer circle.
     */
    fun markQuestionCorrect(index: Int) {
        questionItems?.get(index)?.checkbox?.apply {
            setImageResource(R.drawable.ic_circle_correct)
        }
    }

    /**
     * Sets the card at index back to white, resolving the color through the fragment's context, so
     * it needs the fragment to be attached.
     */
    fun resetCardColor(index: Int) {
        questionItems?.get(index)?.root?.apply {
            setCardBackgroundColor(getColor(requireContext(), R.color.white))
        }
    }

    /**
     * Stores the binding before returning its root so onViewCreated and the helpers can reach the
     * views.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ExamBinding.inflate(inflater).apply { binding = this }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = ExamBackCallback(this))
        binding?.backButton?.setOnClickListener(ExamClickListener(this, 0))
        binding?.content?.bttNext?.setOnClickListener(ExamClickListener(this, 1))

        // Each ExamObserver gets its own integer alongside the stream it observes: 1 for loading,
        // 0 for exam state, 2 for question and 3 for message.
        viewModel.loading.observe(viewLifecycleOwner, ExamObserver(this, 1))
        viewModel.examState.observe(viewLifecycleOwner, ExamObserver(this, 0))
        viewModel.question.observe(viewLifecycleOwner, ExamObserver(this, 2))
        viewModel.message.observe(viewLifecycleOwner, ExamObserver(this, 3))

        // The !! below is needed because args is a delegated property, so this null check does not
        // smart-cast lessonId.
        if (args.lessonId == null) {
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadExamById(args.examId) }
        } else {
            viewModel.viewModelScope.launch(Dispatchers.IO, block = LoadLessonAction(viewModel, args.lessonId!!))
        }
    }
}
