package app.learn;

import androidx.lifecycle.Observer;

import com.ixsalio.android.guiaunamvg.R;
import com.elvevo.core.data.model.SingleEvent;
import com.elvevo.core.data.model.Subject;
import com.elvevo.core.data.model.Thumbnail;
import com.elvevo.core.ui.custom.TopBarView;
import com.elvevo.learn.ui.learn.LearnFragment;

import collections.EmptyIterator;
import collections.Iterables;
import collections.MutableCollections;
import collections.SlidingWindows;
import collections.WindowedIteratorBlock;
import common.CommonUtils;
import items.LearnItem;
import sequences.SequenceBuilderIterator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

//Learn fragment observer
public final class LearnObserver implements Observer {
    /**
     * Kinds 0 and 1 receive SingleEvent values, kind 2 a Subject that may be null, and any other
     * kind a list of Thumbnail.
     */
    public final LearnFragment fragment;
    public final int kind;

    //Handles a value observed by the learn fragment, depending on the kind of observer
    @Override public final void onChanged(Object it) {
        switch(this.kind) {
            case 0: {
                LearnFragment fragment = this.fragment;
                SingleEvent event = (SingleEvent) it;
                event.runOnce(new NavigationEventHandler(fragment));
                return;
            }
            case 1: {
                LearnFragment fragment = this.fragment;
                SingleEvent event = (SingleEvent) it;
                event.runOnce(new ErrorEventHandler(fragment));
                return;
            }
            case 2: {
                LearnFragment fragment = this.fragment;
                Subject subject = (Subject) it;
                // A subject fills the top bar and loads its content. Null resets the top bar to
                // the default icon, no tint and the title "Quizzes", and hides the content.
                if (subject != null) {
                    TopBarView topBar = fragment.getTopBar();
                    // getTopBar may return null. Each setter is guarded, and loading still happens
                    // without a top bar.
                    if (topBar != null) {
                        topBar.setIconUrl(subject.getIcon());
                    }
                    if (topBar != null) {
                        topBar.setTint(subject.getColorPack().getColorResource());
                    }
                    if (topBar != null) {
                        topBar.setTitle(subject.getName());
                    }
                    fragment.getViewModel().loadSubject(subject.getId());
                } else {
                    TopBarView topBar = fragment.getTopBar();
                    if (topBar != null) {
                        topBar.setIcon(R.drawable.ic_learn);
                    }
                    if (topBar != null) {
                        topBar.setTint(null);
                    }
                    if (topBar != null) {
                        topBar.setTitle("Quizzes");
                    }
                    fragment.setContentVisible(false);
                }
                return;
            }
            default: {
                LearnFragment fragment = this.fragment;
                Iterable thumbnails = (List) it;
                LearnAdapter adapter = fragment.adapter;
                // This is only a capacity hint; it does not limit the number of sections.
                ArrayList sections = new ArrayList<>(Iterables.collectionSizeOrDefault(thumbnails, 10));
                for (Thumbnail thumbnail : (Iterable<Thumbnail>) thumbnails) {
                    ArrayList section = new ArrayList<>();
                    // Each section is a title item, then one item per row of up to three children,
                    // then an item for the thumbnail. For example, 7 children give title, rows of
                    // 3, 3 and 1, and thumbnail, which is 6 items.
                    section.add(new LearnItem(thumbnail.getTitle(), null, null, 0, 6));
                    List children = thumbnail.getChildren();
                    // Null or empty children leave only the title and thumbnail items.
                    if (children != null) {
                        SlidingWindows.checkWindowSizeStep(3, 3);
                        //Children are split into rows of up to three items
                        ArrayList rows;
                        if (children instanceof RandomAccess) {
                            int size = children.size();
                            // For example, size 7 gives 2 full rows plus 1 partial row, so the
                            // capacity is 3.
                            int fullRows = size / 3;
                            int partialRows = size % 3 == 0 ? 0 : 1;
                            rows = new ArrayList<>(fullRows + partialRows);
                            int index = 0;
                            // index >= 0 ends the loop if index += 3 overflows.
                            while (index >= 0 && index < size) {
                                int rowSize = size - index;
                                // The last row takes the remainder. For example, index 6 of size 7
                                // gives a row of 1.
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
                            // Lists without RandomAccess are walked by iterator in windows of
                            // three instead of by get(index).
                            rows = new ArrayList<>();
                            Iterator iterator = children.iterator();
                            Iterator windows;
                            if (!iterator.hasNext()) {
                                windows = EmptyIterator.INSTANCE;
                            } else {
                                WindowedIteratorBlock block = new WindowedIteratorBlock(3, 3, iterator, false, true, null);
                                SequenceBuilderIterator builder = new SequenceBuilderIterator<>();
                                windows = builder;
                                builder.nextStep = CommonUtils.createCoroutine(block, windows, builder);
                            }
                            while (windows.hasNext()) {
                                rows.add((List) windows.next());
                            }
                        }
                        for (List row : (ArrayList<List>) rows) {
                            section.add(new LearnItem(null, row, null, 1, 5));
                        }
                    }
                    section.add(new LearnItem(null, null, thumbnail, 2, 3));
                    sections.add(section);
                }
                ArrayList items = new ArrayList<>();
                // Sections are flattened in order into a single item list.
                for (Iterable section : (ArrayList<Iterable>) sections) {
                    MutableCollections.addAll(items, section);
                }
                // The adapter's list is replaced wholesale and a full change is signalled before
                // the content is refreshed.
                adapter.items = items;
                adapter.mObservable.notifyChanged();
                fragment.refreshContent();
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
