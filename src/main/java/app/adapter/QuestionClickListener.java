/*
 * Sends a tap on a question row to the adapter's listener with the question and its position.
 */
package app.adapter;

import android.view.View;

import exam.Question;

public final class QuestionClickListener implements View.OnClickListener {
    public final QuestionAdapter adapter;
    public final Question question;
    public final int index;

    public QuestionClickListener(QuestionAdapter adapter, Question question, int index) {
        this.adapter = adapter;
        this.question = question;
        this.index = index;
    }

    public final void onClick(View view) {
        // The +1 makes the reported number one-based, so index 0 is reported as 1. The listener is
        // looked up on each click rather than stored.
        this.adapter.getListener().onItemClick(this.question, this.index + 1);
    }
}
