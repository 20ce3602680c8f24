/*
 * Reads the lesson id navigation argument from a Bundle and requires it to be present and
 * non-null.
 */
package lesson

import android.os.Bundle
import androidx.navigation.NavArgs

data class LessonFragmentArgs(
    val lessonId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LessonFragmentArgs {
            // The class loader is set before reading so the bundle can unparcel its values.
            bundle.setClassLoader(LessonFragmentArgs::class.java.classLoader)
            // Example: a bundle with lessonId "l1" yields LessonFragmentArgs("l1"). With no key,
            // the missing-argument error is thrown. A key mapped to null gives the null-value
            // error.
            val lessonId : String?
            if (bundle.containsKey("lessonId")) {
                lessonId = bundle.getString("lessonId")
                if (lessonId == null) {
                    throw IllegalArgumentException("Argument \"lessonId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue")
            }
            return LessonFragmentArgs(lessonId)
        }
    }
}
