package notes;

import com.elvevo.notes.ui.notes.NotesFragment;

/**
 * The fragment component is cast to this in BaseFragment.injectIfNeeded, so it must implement it.
 */
public interface NotesFragmentInjector {
    void injectNotesFragment(NotesFragment notesFragment);
}
