/*
 * Rebuilds the question screen's two required arguments from a Bundle and throws when either is
 * missing or null. fromBundle checks the question key, checks that Question can travel in a
 * Bundle, reads and casts the question, then checks and reads the title.
 */
package app.question.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import chat.BundleHelper
import com.elvevo.core.data.model.Question
import java.io.Serializable

data class QuestionFragmentArgs(
    val question: Question,
    val title: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuestionFragmentArgs {
            if (!BundleHelper.hasBundleKey(bundle, "bundle", QuestionFragmentArgs::class.java, "question")) {
                throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
            }
            // This checks the Question class itself before any read, and throws
            // UnsupportedOperationException if it is neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(Question::class.java) &&
                !Serializable::class.java.isAssignableFrom(Question::class.java)
            ) {
                throw UnsupportedOperationException(
                    Question::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // A key can be present with a null value, so null is rejected here apart from the
            // missing-key check.
            val question = bundle.get("question") as Question?
                ?: throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")

            return QuestionFragmentArgs(question, title)
        }
    }
}
