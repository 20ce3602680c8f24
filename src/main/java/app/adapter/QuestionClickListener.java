package app.adapter;

import android.view.View;

import exam.QuizQuestion;

public final class QuestionClickListener implements View.OnClickListener {
    public final QuestionAdapter adapter;
    public final QuizQuestion question;
    public final int index;

    public QuestionClickListener(QuestionAdapter questionAdapter, QuizQuestion quizQuestion, int i) {
        this.adapter = questionAdapter;
        this.question = quizQuestion;
        this.index = i;
    }

    public final void onClick(View view) {
        // index is zero-based, but the listener gets a one-based position: index 0 is reported as
        // question 1.
        this.adapter.listener.onQuestionClick(this.question, this.index + 1);
    }
}
