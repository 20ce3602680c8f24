package app.adapter;

import android.view.View;

import exam.Subject2;

import java.util.ArrayList;

/**
 * Passes the captured list and subject to the adapter's listener. The list is held by reference,
 * so changes made after construction are seen on click.
 */
public final class SubjectQuestionsClickListener implements View.OnClickListener {
    public final SubjectScoreAdapter adapter;
    public final ArrayList questions;
    public final Subject2 subject;

    public SubjectQuestionsClickListener(SubjectScoreAdapter subjectScoreAdapter, ArrayList arrayList, Subject2 subject) {
        this.adapter = subjectScoreAdapter;
        this.questions = arrayList;
        this.subject = subject;
    }

    public final void onClick(View view) {
        SubjectScoreAdapter.OnSubjectClickListener listener = this.adapter.getListener();
        listener.onSubjectClick(this.questions, this.subject);
    }
}
