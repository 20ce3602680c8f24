/*
 * Handles two exam fragment buttons, chosen by type: 0 opens the exit dialog, and any other value
 * ends the current question. Ending it appends the shown question to the exam's answered list. It
 * then either finishes the exam or starts loading the next question off the main thread, and last
 * it slides the bottom panel away.
 */
package app.exam;

import android.content.res.Resources;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.elvevo.core.data.model.Exam;
import com.elvevo.core.data.model.Question;
import com.elvevo.exam.ui.exam.ExamFragment;
import com.elvevo.exam.ui.exam.ExamViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.Collection;

import layout.ExamBinding;

import kotlin.math.MathKt;

import panel.BottomPanelBinding;

import util2.UtilsKt;

public final class ExamClickListener implements View.OnClickListener {
    public final int type;
    public final ExamFragment target;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    ExamFragment fragment = this.target;
                    fragment.showExitDialog();
                    return;
                }
            default:
                {
                    ExamFragment fragment = this.target;
                    ExamViewModel model = fragment.getViewModel();
                    // With no current question nothing is appended, but the finish or next step
                    // below still runs.
                    Question question = model.getQuestion().getValue();
                    if (question != null) {
                        Exam exam = model.getExam();
                        Collection answeredQuestions = model.getExam().getAnsweredQuestions();
                        Collection collection = UtilsKt.listOf(question);
                        int size = answeredQuestions.size();
                        // Sizes the new list to hold both parts, e.g. 3 answered questions plus
                        // the current one give 4.
                        int capacity = collection.size() + size;
                        ArrayList<Question> list = new ArrayList<>(capacity);
                        list.addAll(answeredQuestions);
                        list.addAll(collection);
                        // A fresh list replaces the old one instead of being added to in place.
                        exam.setAnsweredQuestions(list);
                    }
                    Exam currentExam = model._exam;
                    if (currentExam.isFinished()) {
                        model.finishExam();
                    } else {
                        // Runs NextQuestionBlock in the view model's scope on the IO dispatcher,
                        // so the load is tied to the view model rather than to this click.
                        UtilsKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), null, new NextQuestionBlock(model), 2, null);
                    }
                    ExamBinding binding = fragment.binding;
                    if (binding != null) {
                        BottomPanelBinding bottomPanel = binding.bottomPanel;
                        if (bottomPanel != null) {
                            // Slides the bottom panel out of view.
                            bottomPanel.getRoot().animate()
                                    .translationY(MathKt.roundToInt(Resources.getSystem().getDisplayMetrics().density * 192.0F))
                                    .setInterpolator(new OvershootInterpolator()).setDuration(400L).start();
                        }
                    }
                    return;
                }
        }
    }

    public ExamClickListener(ExamFragment target, int type) {
        this.type = type;
        this.target = target;
    }
}
