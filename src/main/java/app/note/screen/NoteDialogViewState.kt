/*
 * Dialog states: idle, loaded with view data, or an error message.
 */
package app.note.screen

sealed class NoteDialogViewState {
    object Idle : NoteDialogViewState()
    data class Loaded(@JvmField val data: NoteDialogViewData) : NoteDialogViewState()
    data class Error(@JvmField val message: String) : NoteDialogViewState()
}
