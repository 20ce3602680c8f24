/*
 * Navigation arguments for the exam screen, rebuilt from a Bundle by fromBundle.
 */
package app.exam

import android.os.Bundle
import androidx.navigation.NavArgs
import chat.BundleHelper

data class ExamFragmentArgs(
    val examId: String = "MATE",
    val lessonId: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExamFragmentArgs {
            // examId falls back to "MATE" when BundleHelper.hasBundleKey reports no key; a present
            // but null value throws IllegalArgumentException.
            val examId = if (BundleHelper.hasBundleKey(bundle,"bundle", ExamFragmentArgs::class.java, "examId")) bundle.getString("examId")
                ?: throw IllegalArgumentException("Argument \"examId\" is marked as non-null but was passed a null value.") else "MATE"
            // lessonId is null when the key is absent or holds null.
            val lessonId = if (bundle.containsKey("lessonId")) bundle.getString("lessonId") else null
            return ExamFragmentArgs(examId, lessonId)
        }
    }
}
