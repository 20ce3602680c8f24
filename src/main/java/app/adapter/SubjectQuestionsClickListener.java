/*
 * Sends a tap on a subject entry to the adapter's listener with the subject and the question list
 * captured at construction. The listener is fetched from the adapter on every click rather than
 * stored.
 */
package app.adapter;

import android.view.View;

import exam.Subject2;

import java.util.ArrayList;

public final class SubjectQuestionsClickListener implements View.OnClickListener {
    public final SubjectScoreAdapter adapter;
    public final ArrayList questions;
    public final Subject2 subject;

    public SubjectQuestionsClickListener(SubjectScoreAdapter adapter, ArrayList questions, Subject2 subject) {
        this.adapter = adapter;
        this.questions = questions;
        this.subject = subject;
    }

    public final void onClick(View view) {
        this.adapter.getListener().onSubjectClick(this.questions, this.subject);
    }
}
