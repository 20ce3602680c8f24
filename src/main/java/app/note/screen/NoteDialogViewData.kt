/*
 * Holds the note text the dialog shows, which is empty by default.
 */
package app.note.screen

data class NoteDialogViewData(
    @JvmField val text: String = ""
)
