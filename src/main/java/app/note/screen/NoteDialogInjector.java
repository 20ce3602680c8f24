/*
 * Declares the one injection method a generated component must provide for NoteDialog.
 */
package app.note.screen;

import com.elvevo.notes.ui.note.NoteDialog;

public interface NoteDialogInjector {
    void injectNoteDialog(com.elvevo.notes.ui.note.NoteDialog noteDialog);
}
