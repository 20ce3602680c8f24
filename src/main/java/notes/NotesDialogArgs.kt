/*
 * Navigation arguments for the notes dialog, holding the one required lesson id.
 */
package notes

import android.os.Bundle
import androidx.navigation.NavArgs

data class NotesDialogArgs(
    val lessonId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotesDialogArgs {
            // Sets the class loader so the bundle's values are read with this class's loader.
            bundle.setClassLoader(NotesDialogArgs::class.java.classLoader)
            val lessonId : String?
            if (bundle.containsKey("lessonId")) {
                lessonId = bundle.getString("lessonId")
                if (lessonId == null) {
                    throw IllegalArgumentException("Argument \"lessonId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue")
            }
            return NotesDialogArgs(lessonId)
        }
    }
}
