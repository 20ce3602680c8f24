/*
 * Feeds LiveData values into the exam fragment's views, with type choosing which value is handled.
 * Types 0 and 1 unwrap one-shot events and pass them to ExamStateObserver or LoadingStateObserver.
 * Type 2 rebuilds the question and its answer rows, and any other type sets the title text. Answer
 * rows built here are stored in the fragment's questionItems, which AnswerClickListener later
 * walks to lock them, and each row gets an AnswerClickListener holding its position.
 */
package app.exam;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;

import com.elvevo.core.data.model.Answer;
import com.elvevo.core.data.model.Question;
import com.elvevo.core.data.model.SingleEvent;
import com.elvevo.exam.ui.exam.ExamFragment;

import androidx.lifecycle.LifecycleOwnerKt;

import answer.AnswerBinding;

import java.util.ArrayList;

import kotlin.Unit;

import layout.ExamBinding;

import app.element.ElementRenderer;

import util2.UtilsKt;

/**
 * One observer class for four kinds of value. The type decides how value is cast, so each instance
 * must observe only values of its own kind.
 */
public final class ExamObserver implements Observer {
    public final int type;
    public final ExamFragment target;

    @Override
    public final void onChanged(Object value) {
        TextView textView = null;
        View shownView = null;
        switch (this.type) {
            case 0:
                {
                    ExamFragment fragment = this.target;
                    SingleEvent event = (SingleEvent) value;
                    // Null values are skipped, so nothing runs until an event is posted.
                    if (event != null) {
                        event.runOnce(new ExamStateObserver(fragment));
                    }
                    return;
                }
            case 1:
                {
                    ExamFragment fragment = this.target;
                    SingleEvent event = (SingleEvent) value;
                    if (event != null) {
                        event.runOnce(new LoadingStateObserver(fragment));
                    }
                    return;
                }
            case 2:
                {
                    ExamFragment fragment = this.target;
                    Question question = (Question) value;
                    if (question != null) {
                        // Shuffling happens before the rows are built, so each row's index below
                        // is its position in the shuffled list that AnswerClickListener reads
                        // back.
                        question.shuffleAnswers();
                    }
                    ArrayList list = question == null ? null : question.getQuestion();
                    ElementRenderer renderer = ElementRenderer.INSTANCE;
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                    ExamBinding binding = fragment.binding;
                    // The trailing lambda only returns Unit, so no work follows rendering.
                    renderer.renderElements(scope, binding == null ? null : binding.questionContainer, list, true, () -> Unit.INSTANCE);
                    ExamBinding clearBinding = fragment.binding;
                    if (clearBinding != null) {
                        LinearLayout answersContainer = clearBinding.answersContainer;
                        if (answersContainer != null) {
                            // Old rows are removed first so a new question does not stack its
                            // answers under the previous ones.
                            answersContainer.removeAllViews();
                        }
                    }
                    ArrayList<AnswerBinding> items;
                    Iterable answers;
                    if (question != null && (answers = question.getAnswers()) != null) {
                        // Capacity is the answers' size when they form a collection, otherwise 10.
                        items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(answers, 10));
                        int index = 0;
                        for (Object element : answers) {
                            int nextIndex = index + 1;
                            // Stops the index from wrapping negative past Integer.MAX_VALUE
                            // answers; throwIndexOverflow throws, so the throw null after it is
                            // never reached.
                            if (index < 0) {
                                UtilsKt.throwIndexOverflow();
                                throw null;
                            }
                            Answer answer = (Answer) element;
                            LayoutInflater inflater = fragment.getLayoutInflater();
                            ExamBinding parentBinding = fragment.binding;
                            // Inflates without attaching, so the row can be rendered first and
                            // added below only if the binding still exists.
                            AnswerBinding item = AnswerBinding.inflate(inflater, parentBinding == null ? null : parentBinding.answersContainer, false);
                            ElementRenderer.INSTANCE.renderElements(LifecycleOwnerKt.getLifecycleScope(fragment), item.answerContainer, answer.getBody(), false, () -> Unit.INSTANCE);
                            ExamBinding addBinding = fragment.binding;
                            if (addBinding != null) {
                                LinearLayout answersContainer = addBinding.answersContainer;
                                if (answersContainer != null) {
                                    answersContainer.addView(item.root);
                                }
                            }
                            // index is the loop counter, e.g. the third row gets
                            // AnswerClickListener with index 2.
                            item.root.setOnClickListener(new AnswerClickListener(fragment, index));
                            items.add(item);
                            index = nextIndex;
                        }
                    } else {
                        items = null;
                    }
                    // Set to null when there is no question or no answer list, which
                    // AnswerClickListener checks before locking rows.
                    fragment.questionItems = items;
                    ExamBinding questionBinding = fragment.binding;
                    View questionView;
                    if (questionBinding == null) {
                        questionView = null;
                    } else {
                        questionView = questionBinding.questionContainer;
                    }
                    if (questionView != null) {
                        // Both containers are made visible after filling, whatever their earlier
                        // visibility.
                        questionView.setVisibility(View.VISIBLE);
                    }
                    ExamBinding answersBinding = fragment.binding;
                    if (answersBinding != null) {
                        shownView = answersBinding.answersContainer;
                    }
                    if (shownView != null) {
                        shownView.setVisibility(View.VISIBLE);
                    }
                    return;
                }
            default:
                {
                    ExamFragment fragment = this.target;
                    // Any type other than 0, 1 or 2 casts value to String; a null string is passed
                    // to setText as it is.
                    String text = (String) value;
                    ExamBinding binding = fragment.binding;
                    if (binding != null) {
                        textView = binding.titleText;
                        shownView = textView;
                    }
                    if (shownView != null) {
                        // Reached only with a binding, since shownView is set together with
                        // textView.
                        textView.setText(text);
                    }
                    return;
                }
        }
    }

    public ExamObserver(ExamFragment target, int type) {
        this.type = type;
        this.target = target;
    }
}
