/*
 * Observes a LessonFragment's lesson and handles its toolbar menu. Each new lesson value has its
 * body rendered by ElementRenderer into the binding's body container within the fragment's
 * lifecycle scope. The notes menu item navigates to the notes dialog, passing the lesson ID taken
 * from the fragment's arguments.
 */
package lesson;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;

import app.element.ElementRenderer;

import databinding.FragmentLessonBinding;

import com.elvevo.core.data.model.Lesson;
import com.elvevo.lesson.ui.LessonFragment;
import com.ixsalio.android.guiaunamvg.R;

import java.util.Objects;

public final class LessonObserver implements Observer, Toolbar.OnMenuItemClickListener {
    public final LessonFragment fragment;

    public LessonObserver(LessonFragment lessonFragment, int type) {
        this.fragment = lessonFragment;
    }

    @Override
    public void onChanged(Object value) {
        Lesson lesson = (Lesson) value;
        Objects.requireNonNull(this.fragment);
        ElementRenderer elementRenderer = ElementRenderer.INSTANCE;
        LifecycleCoroutineScope lifecycle = LifecycleOwnerKt.getLifecycleScope(this.fragment);
        // The binding is null when the fragment has no view; a null binding or lesson is passed on
        // as a null container or body rather than skipping the render call.
        FragmentLessonBinding fragmentLessonBinding = this.fragment.binding;
        elementRenderer.renderElements(lifecycle, fragmentLessonBinding == null ? null : fragmentLessonBinding.bodyContainer, lesson == null ? null : lesson.getBody(), true, new LessonBodyCallback(this.fragment));
    }

    /**
     * The lesson toolbar's notes item opens the sheet of this lesson's notes.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() != R.id.notesDialog) {
            // Returning false leaves other menu items unconsumed for other handlers.
            return false;
        }
        Bundle args = new Bundle();
        // requireArguments throws IllegalStateException when the fragment has no arguments.
        args.putString("lessonId", LessonFragmentArgs.fromBundle(this.fragment.requireArguments()).getLessonId());
        NavHostFragment.findNavController(this.fragment).navigate(R.id.notesDialog, args);
        return true;
    }
}
