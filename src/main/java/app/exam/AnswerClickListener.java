/*
 * Reacts to a tap on one answer, in one of two screens picked by the constructor: the exam
 * fragment (type 0) or the legacy exam activity (type 1). For the fragment it marks the answer
 * selected and posts a one-shot correct or incorrect state on the view model's exam state. It then
 * gives every answer row EmptyClickListener, so the choice is final. For the activity it asks the
 * presenter's view to redraw the marks and sets the selected flag so that only the tapped answer
 * has it.
 */
package app.exam;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.elvevo.core.data.model.Question;
import com.elvevo.core.data.model.SingleEvent;
import com.elvevo.exam.data.model.ExamState;
import com.elvevo.exam.ui.exam.ExamFragment;
import com.elvevo.exam.ui.exam.ExamViewModel;
import com.elvevo.legacy.ui.exam.ExamActivity;
import com.elvevo.legacy.ui.exam.ExamPresenter;

import answer.AnswerBinding;

import java.util.ArrayList;
import java.util.Objects;

public final class AnswerClickListener implements View.OnClickListener {
    /**
     * 0 casts target to ExamFragment; every other value takes the activity branch and casts target
     * to ExamActivity.
     */
    public final int type;
    public final Object target;
    /**
     * Position in the answer list; ExamObserver assigns it from the list order after
     * shuffleAnswers, so it matches getAnswers() here.
     */
    public final int answerIndex;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    ExamFragment fragment = (ExamFragment) this.target;
                    int index = this.answerIndex;
                    ExamViewModel model = fragment.getViewModel();
                    Question question = model.getQuestion().getValue();
                    // Throws NullPointerException if no question is loaded, so a tap with no
                    // current question fails here.
                    Objects.requireNonNull(question);
                    question.getAnswers().get(index).setSelected(true);
                    if (question.getAnswers().get(index).isCorrect) {
                        MutableLiveData examState = model.getMutableExamState();
                        ExamState.OnIsCorrect correct = new ExamState.OnIsCorrect(index);
                        examState.setValue(new SingleEvent<>(correct));
                    } else {
                        int indexOfCorrect = question.getIndexOfCorrect();
                        MutableLiveData examState = model.getMutableExamState();
                        // Carries the correct index first and the tapped one second, e.g. correct
                        // 1 and tapped 3 give OnIsIncorrect(1, 3).
                        ExamState.OnIsIncorrect incorrect = new ExamState.OnIsIncorrect(indexOfCorrect, index);
                        examState.setValue(new SingleEvent<>(incorrect));
                    }
                    // Further clicks on the answers are ignored once one is chosen.
                    Iterable<AnswerBinding> items = fragment.questionItems;
                    // questionItems is null when the shown question had no answer list, so there
                    // is nothing to lock.
                    if (items != null) {
                        for (AnswerBinding item : items) {
                            item.root.setOnClickListener(EmptyClickListener.INSTANCE);
                        }
                    }
                    return;
                }
            default:
                {
                    ExamActivity activity = (ExamActivity) this.target;
                    int index = this.answerIndex;
                    ExamPresenter presenter = activity.presenter;
                    ArrayList<exam.Answer> answers = null;
                    // Nothing happens once answered is set. This branch never sets it itself.
                    if (!presenter.answered) {
                        // clearAnswerMarks clears every answer's mark and markTappedAnswer marks the tapped one.
                        presenter.view.clearAnswerMarks();
                        presenter.view.markTappedAnswer(index);
                        exam.Exam currentExam = presenter.exam;
                        if (currentExam != null) {
                            exam.Question question = currentExam.getQuestion();
                            if (question != null) {
                                answers = question.getAnswers();
                            }
                        }
                        // A missing exam or question leaves the loop with an empty list, so the
                        // view marks still change but no flag does.
                        if (answers == null) {
                            answers = new ArrayList<>();
                        }
                        int size = answers.size();
                        int next;
                        for (int i = 0; i < size; i = next) {
                            next = i + 1;
                            exam.Answer answer = answers.get(i);
                            // Clears every other answer too, e.g. tapping index 2 of four answers
                            // leaves the flags false, false, true, false.
                            answer.setSelected(i == index);
                        }
                    }
                    return;
                }
        }
    }

    public AnswerClickListener(ExamFragment target, int answerIndex) {
        type = 0;
        this.target = target;
        this.answerIndex = answerIndex;
    }

    public AnswerClickListener(ExamActivity target, int answerIndex) {
        type = 1;
        this.target = target;
        this.answerIndex = answerIndex;
    }
}
