/*
 * Reacts to exam state changes on the ExamFragment. A correct or incorrect answer plays a matching
 * sound, updates the answer cards and shows a random mascot image with a tinted result button,
 * then animates the content out. Finishing the exam navigates to the results destination with the
 * exam in a Bundle. Other states are ignored. The view updates need the fragment's binding and
 * holder, while sound, card marking and the exit animation run regardless.
 */
package app.exam

import android.content.res.ColorStateList
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.button.MaterialButton
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.core.data.model.Exam
import com.elvevo.exam.data.model.ExamState
import com.elvevo.exam.ui.exam.ExamFragment
import app.auth.getColor
import java.io.Serializable

class ExamStateObserver(
    private val fragment: ExamFragment,
) : (ExamState) -> Unit {

    override fun invoke(state: ExamState) {
        when (state) {
            is ExamState.OnIsCorrect -> {
                val correctIndex = state.correctIndex
                val mediaPlayer = MediaPlayer.create(fragment.requireContext(), R.raw.correct)
                // Each player releases itself when playback completes, so the observer keeps no
                // reference to it.
                mediaPlayer.setOnCompletionListener(MediaPlayer::release)
                mediaPlayer.start()
                // On a correct answer the chosen card is both reset and marked correct.
                fragment.resetCardColor(correctIndex)
                fragment.markQuestionCorrect(correctIndex)

                val binding = fragment.binding

                if (binding != null) {
                    val holder = binding.holder

                    // quaternary and secondary are cast to ImageView and MaterialButton, so they
                    // must be those types or a ClassCastException is thrown.
                    if (holder != null) {
                        val context = fragment.requireContext()
                        val color = getColor(context, R.color.cyan)
                        // One of four mascot drawables is picked at random for each correct
                        // answer.
                        val emojiId = listOf(
                            R.drawable.birry_smile,
                            R.drawable.birry_open_smile,
                            R.drawable.birry_wink,
                            R.drawable.birry_confident
                        ).random()
                        (holder.quaternary as ImageView).setImageResource(emojiId)
                        (holder.secondary as MaterialButton).text =
                            fragment.getString(R.string.correct)
                        (holder.secondary as MaterialButton).setBackgroundTintList(
                            ColorStateList.valueOf(color)
                        )
                    }
                }

                // Runs even when the binding or holder is missing.
                fragment.animateContentOut()
            }

            is ExamState.OnIsIncorrect -> {
                val correctIndex = state.correctIndex
                val incorrectIndex = state.incorrectIndex
                val mediaPlayer = MediaPlayer.create(fragment.requireContext(), R.raw.incorrect)
                mediaPlayer.setOnCompletionListener(MediaPlayer::release)
                mediaPlayer.start()
                // The chosen wrong card is reset while the right answer is still marked, so both
                // show.
                fragment.resetCardColor(incorrectIndex)
                fragment.markQuestionCorrect(correctIndex)
                // Only the wrong answer's checkbox gets the incorrect icon; a null questionItems
                // list or item skips it.
                fragment.questionItems?.get(incorrectIndex)?.checkbox?.setImageResource(R.drawable.ic_circle_incorrect)

                val binding = fragment.binding

                if (binding != null) {
                    val holder = binding.holder

                    if (holder != null) {
                        val context = fragment.requireContext()
                        // Same layout as the correct branch, but with the red tint, the incorrect
                        // label and a different set of four drawables.
                        val color = getColor(context, R.color.red)
                        val emojiId = listOf(
                            R.drawable.birry_fatigued,
                            R.drawable.birry_surprised,
                            R.drawable.birry_akward,
                            R.drawable.birry_cry
                        ).random()
                        (holder.quaternary as ImageView).setImageResource(emojiId)
                        (holder.secondary as MaterialButton).text =
                            fragment.getString(R.string.incorrect)
                        (holder.secondary as MaterialButton).setBackgroundTintList(
                            ColorStateList.valueOf(color)
                        )
                    }
                }

                fragment.animateContentOut()
            }

            is ExamState.OnFinishExam -> {
                // The exam is read from the view model at finish time and handed to the results
                // screen.
                val exam = fragment.viewModel.exam
                val controller = NavHostFragment.findNavController(fragment)
                val bundle = Bundle()
                // The class of Exam decides how it goes into the Bundle: as Parcelable when it
                // implements that, otherwise as Serializable; if it is neither,
                // UnsupportedOperationException is thrown before any navigation.
                if (Parcelable::class.java.isAssignableFrom(Exam::class.java)) {
                    bundle.putParcelable("exam", exam as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(Exam::class.java)) {
                        throw UnsupportedOperationException(
                            Exam::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("exam", exam as Serializable)
                }
                // Navigates through the sendToResults action with no NavOptions.
                controller.navigate(R.id.sendToResults, bundle, null)
            }

            else -> {}
        }
    }
}
