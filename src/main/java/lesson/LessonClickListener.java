/*
 * Serves two lesson-screen clicks in one class, chosen by type: 0 navigates up, and any other
 * value opens the note screen through a deep link carrying the current lesson's ID, title and
 * subject ID.
 */
package lesson;

import android.net.Uri;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.elvevo.core.data.model.Lesson;
import com.elvevo.lesson.ui.LessonFragment;

public final class LessonClickListener implements View.OnClickListener {

    public final int type;
    public final LessonFragment fragment;

    public LessonClickListener(LessonFragment lessonFragment, int type) {
        this.type = type;
        this.fragment = lessonFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                NavHostFragment.findNavController(this.fragment).navigateUp();
                break;
            default:
                // When the lesson LiveData holds no value yet, the click does nothing.
                Lesson lesson = this.fragment.getViewModel().lesson.getValue();
                if (lesson != null) {
                    NavController noteNavController = NavHostFragment.findNavController(this.fragment);
                    // Each part is URI-encoded so characters like '&' cannot split the query; a
                    // title "A & B" becomes "A%20%26%20B".
                    Uri noteUri = Uri.parse("learnapp://note?lessonId=" + Uri.encode(lesson.getId()) + "&lessonTitle=" + Uri.encode(lesson.getTitle()) + "&subjectId=" + Uri.encode(lesson.getSubjectId()));
                    noteNavController.navigate(noteUri);
                }
                break;
        }
    }
}
