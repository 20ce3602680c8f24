/*
 * Type the generated component is cast to so it can inject a NotesDialog.
 */
package notes;

import com.elvevo.notes.ui.notesDialog.NotesDialog;

public interface NotesDialogInjector {
    void injectNotesDialog(NotesDialog notesDialog);
}
