/*
 * Holds the note dialog's optional navigation arguments and rebuilds them from a Bundle. Every
 * field defaults to null, so a missing key gives null rather than an exception.
 */
package app.note.screen

import android.os.Bundle
import androidx.navigation.NavArgs
import chat.BundleHelper

data class NoteDialogArgs(
    val lessonId: String? = null,
    val lessonTitle: String? = null,
    val subjectId: String? = null,
    val noteId: String? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NoteDialogArgs {

            // Only lessonId is checked with BundleHelper.hasBundleKey; its value is still read
            // with getString.
            val lessonId = if (BundleHelper.hasBundleKey(bundle, "bundle", NoteDialogArgs::class.java, "lessonId")) bundle.getString("lessonId") else null

            // A missing key gives null, and a present key that holds null also gives null.
            val lessonTitle = if (bundle.containsKey("lessonTitle")) bundle.getString("lessonTitle") else null

            val subjectId = if (bundle.containsKey("subjectId")) bundle.getString("subjectId") else null

            val noteId = if (bundle.containsKey("noteId")) bundle.getString("noteId") else null

            return NoteDialogArgs(lessonId, lessonTitle, subjectId, noteId)
        }
    }
}
