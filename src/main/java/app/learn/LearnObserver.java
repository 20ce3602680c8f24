/*
 * Routes the learn screen's observed values to the fragment, with the branch picked by the kind
 * fixed at construction. Kinds 0 and 1 unwrap single-use events through runOnce, passing a
 * loading-state or subject-selected handler bound to the fragment. Kind 2 reacts to the current
 * subject, updating the top bar and either loading that subject's units or reopening the subject
 * menu. Every other kind turns a list of thumbnails into a flat run of header, row and footer
 * chunks, hands it to the unit adapter and shows the content.
 */
package app.learn;

import androidx.lifecycle.Observer;

import com.ixsalio.android.guiaunamvg.R;
import com.elvevo.core.data.model.SingleEvent;
import com.elvevo.core.data.model.Subject;
import com.elvevo.core.data.model.Thumbnail;
import com.elvevo.core.ui.custom.TopBarView;
import com.elvevo.learn.ui.learn.LearnFragment;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyIterator;
import kotlin.collections.SlidingWindowKt;
import learn.LearnChunk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

//Learn fragment observer
public final class LearnObserver implements Observer {
    public final LearnFragment fragment;
    public final int kind;

    //Handles a value observed by the learn fragment, depending on the kind of observer
    @Override public final void onChanged(Object it) {
        switch(this.kind) {
            case 0: {
                LearnFragment fragment = this.fragment;
                // A value that is not a SingleEvent fails this cast; the event's content goes to
                // the loading-state handler through runOnce.
                SingleEvent event = (SingleEvent) it;
                event.runOnce(new LoadingStateHandler(fragment));
                return;
            }
            case 1: {
                LearnFragment fragment = this.fragment;
                SingleEvent event = (SingleEvent) it;
                event.runOnce(new SubjectSelectedHandler(fragment));
                return;
            }
            case 2: {
                LearnFragment fragment = this.fragment;
                Subject subject = (Subject) it;
                // A subject fills the top bar and loads its content. Null resets the top bar to
                // the default icon, no tint and the title "Quizzes", and opens the subject menu,
                // which cannot be dismissed until a subject is picked.
                if (subject != null) {
                    TopBarView topBar = fragment.setupTopBar();
                    // Each setter is guarded against a null top bar, and loading still happens
                    // without one.
                    if (topBar != null) {
                        topBar.setIconUrl(subject.getIcon());
                    }
                    if (topBar != null) {
                        topBar.setTint(subject.getColorPack().getColorResource());
                    }
                    if (topBar != null) {
                        topBar.setTitle(subject.getName());
                    }
                    // Units are requested by the subject's id once the top bar is filled.
                    fragment.getViewModel().loadUnits(subject.getId());
                } else {
                    TopBarView topBar = fragment.setupTopBar();
                    if (topBar != null) {
                        topBar.setIcon(R.drawable.ic_learn);
                    }
                    if (topBar != null) {
                        topBar.setTint(null);
                    }
                    if (topBar != null) {
                        topBar.setTitle("Quizzes");
                    }
                    fragment.showSubjectMenu(false);
                }
                return;
            }
            default: {
                LearnFragment fragment = this.fragment;
                Iterable thumbnails = (List) it;
                UnitAdapter adapter = fragment.getAdapter();
                // Capacity is the thumbnail count, or 10 when the iterable is not a collection.
                ArrayList sections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(thumbnails, 10));
                for (Thumbnail thumbnail : (Iterable<Thumbnail>) thumbnails) {
                    ArrayList section = new ArrayList<>();
                    // Each section opens with a title chunk of type 0 that carries no items.
                    section.add(new LearnChunk(thumbnail.getTitle(), Collections.emptyList(), null, 0));
                    List children = thumbnail.getChildren();
                    if (children != null) {
                        // Validates the window size and step, both 3, before windowing.
                        SlidingWindowKt.checkWindowSizeStep(3, 3);
                        //Children are split into rows of up to three items
                        ArrayList rows;
                        // Random-access lists are sliced by index, for example 7 children give 7 /
                        // 3 = 2 full rows plus 1 partial row, so rows of 3, 3 and 1.
                        if (children instanceof RandomAccess) {
                            int size = children.size();
                            int fullRows = size / 3;
                            int partialRows = size % 3 == 0 ? 0 : 1;
                            rows = new ArrayList<>(fullRows + partialRows);
                            int index = 0;
                            // index >= 0 stops the loop if index += 3 ever wraps past
                            // Integer.MAX_VALUE.
                            while (index >= 0 && index < size) {
                                int rowSize = size - index;
                                // Caps the row at 3; the last row takes whatever is left.
                                if (3 <= rowSize) {
                                    rowSize = 3;
                                }
                                ArrayList row = new ArrayList<>(rowSize);
                                for (int offset = 0; offset < rowSize; offset++) {
                                    row.add(children.get(offset + index));
                                }
                                rows.add(row);
                                index += 3;
                            }
                        } else {
                            rows = new ArrayList<>();
                            Iterator iterator = children.iterator();
                            Iterator windows;
                            if (!iterator.hasNext()) {
                                windows = EmptyIterator.INSTANCE;
                            } else {
                                // Other lists go through Kotlin's windowed iterator with windows
                                // of 3 and step 3, partial windows kept and a fresh list per
                                // window, since rows are stored and a reused buffer would be
                                // overwritten.
                                windows = SlidingWindowKt.windowedIterator(iterator, 3, 3, true, false);
                            }
                            while (windows.hasNext()) {
                                rows.add((List) windows.next());
                            }
                        }
                        for (List row : (ArrayList<List>) rows) {
                            // Each row becomes one chunk of type 1.
                            section.add(new LearnChunk(null, row, null, 1));
                        }
                    }
                    // A type 2 chunk carrying the thumbnail closes every section, even one with no
                    // children.
                    section.add(new LearnChunk(null, Collections.emptyList(), thumbnail, 2));
                    sections.add(section);
                }
                ArrayList items = new ArrayList<>();
                // Sections are flattened in order into one list of chunks for the adapter.
                for (Iterable section : (ArrayList<Iterable>) sections) {
                    CollectionsKt.addAll(items, section);
                }
                adapter.setChunks(items);
                adapter.notifyDataSetChanged();
                // The content is shown only after the adapter holds the new chunks.
                fragment.showContent();
                return;
            }
        }
    }
    //Learn fragment observer
    public LearnObserver(LearnFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

}
