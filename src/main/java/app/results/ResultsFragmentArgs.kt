/*
 * Rebuilds the results screen's exam argument from a Bundle. It checks, in order, that the key
 * exists, that Exam is bundle-storable and that the stored value is non-null, and throws on the
 * first failure.
 */
package app.results

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import chat.BundleHelper
import com.elvevo.core.data.model.Exam
import java.io.Serializable

data class ResultsFragmentArgs constructor(val exam: Exam) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResultsFragmentArgs {
            if (!BundleHelper.hasBundleKey(
                    bundle,
                    "bundle",
                    ResultsFragmentArgs::class.java,
                    "exam"
                )
            ) {
                throw IllegalArgumentException("Required argument \"exam\" is missing and does not have an android:defaultValue")
            }
            // This tests the Exam class itself, so it passes or fails the same way on every call.
            if (!Parcelable::class.java.isAssignableFrom(Exam::class.java) &&
                !Serializable::class.java.isAssignableFrom(Exam::class.java)
            ) {
                throw UnsupportedOperationException(Exam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored value of another type throws ClassCastException at the cast. A null value
            // reaches the elvis and throws IllegalArgumentException.
            return ResultsFragmentArgs(bundle.get("exam") as Exam? ?: throw IllegalArgumentException("Argument \"exam\" is marked as non-null but was passed a null value."))
        }
    }
}
