package lesson;

import android.net.Uri;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.elvevo.core.data.model.Lesson;
import com.elvevo.lesson.ui.LessonFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LessonClickListener implements View.OnClickListener {

    public final int type;
    public final LessonFragment fragment;

    public LessonClickListener(LessonFragment lessonFragment, int type) {
        this.type = type;
        this.fragment = lessonFragment;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 acts on the fragment's NavController. Every other value opens the note screen.
        switch (this.type) {
            case 0:
                LessonFragment lessonFragment = this.fragment;
                int defaultValue = LessonFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(lessonFragment, "this$0");
                NavController navController = NavHostFragment.findNavController(lessonFragment);
                Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                navController.navigateUp();
                break;
            default:
                LessonFragment lessonFragment2 = this.fragment;
                int defaultValue2 = LessonFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(lessonFragment2, "this$0");
                Lesson value = lessonFragment2.getViewModel().lesson.getValue();
                // Does nothing until the lesson has loaded, because the deep link needs its id,
                // title and subject.
                if (value != null) {
                    NavController noteNavController = NavHostFragment.findNavController(lessonFragment2);
                    Intrinsics.checkExpressionValueIsNotNull(noteNavController, "NavHostFragment.findNavController(this)");
                    Uri noteUri = Uri.parse("learnapp://note?lessonId=" + Uri.encode(value.getId()) + "&lessonTitle=" + Uri.encode(value.getTitle()) + "&subjectId=" + Uri.encode(value.getSubjectId()));
                    Intrinsics.checkNotNullExpressionValue(noteUri, "parse(this)");
                    noteNavController.navigate(noteUri);
                }
                break;
        }
    }
}
