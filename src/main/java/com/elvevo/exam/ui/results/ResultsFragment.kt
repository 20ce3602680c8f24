/*
 * Shows the score summary for a finished exam and lists its answered questions for review.
 * onCreate hands navArgs.exam to ResultsViewModel, and once the view exists its result is observed
 * through ScreenObserver. showFeedback and playResultSound are public hooks that fill in the
 * feedback text, image, sound and confetti. ContentAdapter lists exam.answeredQuestions, and a
 * click on one opens the question screen with that question and a position title. The binding
 * lives only between onCreateView and onDestroyView.
 */
package com.elvevo.exam.ui.results

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.core.data.model.Question
import app.auth.hide
import app.auth.show
import app.results.ContentAdapter
import app.results.ResultsBackCallback
import app.results.ResultsFragmentArgs
import app.results.ScreenObserver
import app.ui.NavClickListener
import answer.ResultsBinding
import java.io.Serializable

class ResultsFragment : Fragment() {

    private val viewModel by viewModels<ResultsViewModel>()

    @JvmField var binding: ResultsBinding? = null

    private val navArgs by navArgs<ResultsFragmentArgs>()

    /**
     * Created with the fragment rather than the view, so the same adapter is reattached each time
     * the view is rebuilt.
     */
    private val adapter = ContentAdapter(
        onClick = ::onQuestionClicked, viewType = 0
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every fragment creation, including recreation after a configuration change, so
        // the score is recomputed from the arguments each time.
        viewModel.setResults(navArgs.exam)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ResultsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * After this, the binding!! calls in showFeedback and playResultSound throw, so they may only run
     * while the view exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.ttInstruction.text = getString(R.string.label_check_each_question)

        viewModel.result.observe(viewLifecycleOwner, ScreenObserver(this))

        binding!!.vRecycler.adapter = adapter

        binding!!.ttSubtitle.hide()
        binding!!.ttCareer.hide()
        binding!!.ttTime.hide()

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, onBackPressed = ResultsBackCallback(this)
        )

        binding!!.bttClose.setOnClickListener(NavClickListener(this))

        adapter.setItems(navArgs.exam.answeredQuestions)
    }

    fun showFeedback(
        @DrawableRes imageRes: Int,
        @StringRes feedbackRes: Int
    ) {
        binding!!.ttFeedback.text = resources.getString(feedbackRes)
        binding!!.vBirry.setImageResource(imageRes)
    }

    fun playResultSound(
        @RawRes soundRes: Int,
        showConfetti: Boolean
    ) {
        // The flag lives in the ViewModel, which outlives view recreation, so a later call after
        // the view is rebuilt plays nothing and shows no confetti.
        if (!viewModel.confettiShown) {
            viewModel.confettiShown = true
            if (showConfetti)
                binding!!.vConfetti.show()
            val mediaPlayer = MediaPlayer.create(requireContext(), soundRes)
            // Frees the player once playback ends; the fragment keeps no reference to it, so this
            // listener is the only place it is released.
            mediaPlayer.setOnCompletionListener(MediaPlayer::release)
            mediaPlayer.start()
        }
    }

    private fun onQuestionClicked(item: Question) {
        // indexOf returns the first equal question, so the seventh of 10 questions gives 7 de 10.
        val title =
            "${navArgs.exam.answeredQuestions.indexOf(item) + 1} de ${navArgs.exam.answeredQuestions.size}"
        // Arguments expected by the question screen
        val bundle = Bundle()
        // Chooses the bundle type by what Question implements: Parcelable first, then
        // Serializable, and throws UnsupportedOperationException if it implements neither.
        if (Parcelable::class.java.isAssignableFrom(Question::class.java)) {
            bundle.putParcelable("question", item)
        } else {
            if (!Serializable::class.java.isAssignableFrom(Question::class.java)) {
                throw UnsupportedOperationException(
                    Question::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("question", item as Serializable)
        }
        // The keys question and title match the navArgs.question and navArgs.title that
        // QuestionFragment reads.
        bundle.putString("title", title)
        findNavController().navigate(
            R.id.action_resultsFragment_to_questionFragment,
            bundle,
            null
        )
    }

    companion object {
        const val initialIndex = 0
    }
}
