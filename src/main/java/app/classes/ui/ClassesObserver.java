/*
 * Feeds observed values into the classes screen, with the constructor's type choosing how each
 * value is read. Type 0 runs a one-shot event through a ClassesEventHandler, and type 1 switches
 * between the progress indicator and the list by loading state. Type 2 titles and wires the
 * activity's top bar from a season, and any other type submits a list to the fragment's adapter.
 * One observer serves one source, so each branch's cast must match what that source emits, or a
 * ClassCastException follows. Views are reached through the fragment's binding field, read afresh
 * on every change.
 */
package app.classes.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.ixsalio.android.guiaunamvg.R;
import com.elvevo.classes.ui.classes.ClassesFragment;
import com.elvevo.core.data.model.LoadingState;
import com.elvevo.core.data.model.Season;
import com.elvevo.core.data.model.SingleEvent;
import com.elvevo.core.ui.custom.TopBarView;

import app.ui.NavClickListener;
import com.ixsalio.android.guiaunamvg.databinding.FragmentClassesBinding;

import java.util.List;

public final class ClassesObserver implements Observer {
    /**
     * Selects the branch in onChanged; 0, 1 and 2 have fixed meanings and every other value,
     * negative ones included, falls to the list branch.
     */
    public final int type;
    public final ClassesFragment fragment;

    public ClassesObserver(ClassesFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Shared by both loading branches to hold the recycler view; it stays null when the
        // binding is null, which skips the visibility change.
        View view = null;
        switch (this.type) {
            case 0: {
                SingleEvent event = (SingleEvent) value;
                if (event != null) {
                    // A null event is ignored; otherwise the event gets a new handler bound to
                    // this fragment on each change.
                    event.runOnce(new ClassesEventHandler(this.fragment));
                }
                return;
            }
            case 1: {
                LoadingState state = (LoadingState) value;
                if (state != null) {
                    if (state instanceof LoadingState.OnLoading) {
                        // When the binding is null both views are skipped instead of being
                        // dereferenced.
                        FragmentClassesBinding binding = this.fragment.binding;
                        View progress;
                        if (binding == null) {
                            progress = null;
                        } else {
                            progress = binding.progressIndicator;
                        }
                        if (progress != null) {
                            progress.setVisibility(View.VISIBLE);
                        }
                        // Read again instead of reusing binding, so the recycler view follows the
                        // field's value at this moment.
                        FragmentClassesBinding currentBinding = this.fragment.binding;
                        if (currentBinding != null) {
                            view = currentBinding.recyclerView;
                        }
                        if (view != null) {
                            view.setVisibility(View.GONE);
                        }
                    } else if (state instanceof LoadingState.OnSuccess) {
                        // Success mirrors loading: the progress indicator is hidden and the list
                        // is shown.
                        FragmentClassesBinding binding = this.fragment.binding;
                        View progress;
                        if (binding == null) {
                            progress = null;
                        } else {
                            progress = binding.progressIndicator;
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }
                        FragmentClassesBinding currentBinding = this.fragment.binding;
                        if (currentBinding != null) {
                            view = currentBinding.recyclerView;
                        }
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);
                        }
                    } else if (state instanceof LoadingState.OnError) {
                        // errors leave the views as they are
                    }
                }
                return;
            }
            case 2: {
                Season season = (Season) value;
                String name;
                if (season == null) {
                    name = null;
                } else {
                    name = season.getName();
                }
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this branch needs an attached fragment; the top bar must also exist in the
                // activity layout or setTitle dereferences null.
                TopBarView topBar = this.fragment.requireActivity().findViewById(R.id.vTopBar);
                // A null season and a season with a null name both fall back to the fixed title
                // "Clases".
                topBar.setTitle(name == null ? "Clases" : name);
                topBar.setShowExpand(true);
                topBar.setIcon(R.drawable.ic_classes);
                topBar.setTint(null);
                // A new listener is built on every season change and replaces the one set before.
                topBar.setMainClickListener(new NavClickListener(this.fragment));
                return;
            }
            default: {
                List list = (List) value;
                // The list is passed through as received, null included; the second argument is
                // null.
                this.fragment.getClassesAdapter().submitList(list, null);
                return;
            }
        }
    }
}
