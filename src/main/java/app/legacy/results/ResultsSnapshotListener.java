/*
 * Handles Firestore document reads by filling in names on the presenter's result and then writing
 * that result to the user's results collection. A listener with action 0 handles the first read.
 * It copies the course name and, when no career name is set yet, starts a second read whose
 * listener (action 1) copies the career name and does the write. Both branches change the same
 * result object owned by the presenter, so its id must stay set across both reads.
 */
package app.legacy.results;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.elvevo.legacy.ui.results.ResultsPresenter;

import exam.Course2;
import exam.Subject2;

import kotlin.jvm.internal.Intrinsics;

public final class ResultsSnapshotListener implements OnCompleteListener<DocumentSnapshot> {
    /**
     * 0 selects the first-read branch; any other value runs the follow-up branch.
     */
    public final int action;
    public final ResultsPresenter presenter;
    public final String userId;

    @Override
    public final void onComplete(Task<DocumentSnapshot> task) {
        switch (this.action) {
            case 0:
                ResultsPresenter resultsPresenter = this.presenter;
                String uid = this.userId;
                // Skips everything when the presenter is inactive or the read failed, so no second
                // read and no write happen.
                if (resultsPresenter.isActive && resultsPresenter.isTaskSuccessful(task, resultsPresenter.view)) {
                    DocumentSnapshot snapshot = task.getResult();
                    Course2 course = snapshot == null ? null : snapshot.toObject(Course2.class);
                    resultsPresenter.result.setCourseName(course == null ? null : course.getName());
                    if (resultsPresenter.result.getCareerName() == null) {
                        // If no course id is stored, the chain stops here and the result is not
                        // written at all.
                        String courseId = resultsPresenter.getDataSource().preferences.sharedPreferences.getString("COURSE_ID", null);
                        if (courseId != null) {
                            resultsPresenter.getDataSource().getCourse(courseId).get().addOnCompleteListener(new ResultsSnapshotListener(resultsPresenter, uid, 1));
                        }
                    } else {
                        CollectionReference collection = resultsPresenter.getDataSource().getResultsCollection(uid);
                        String id = resultsPresenter.result.getId();
                        // A null result id fails here, before any write is attempted.
                        Intrinsics.checkNotNull(id);
                        collection.document(id).set(resultsPresenter.result);
                    }
                }
                return;
            default:
                String userUid = this.userId;
                DocumentSnapshot careerSnapshot = task.getResult();
                Subject2 career = careerSnapshot == null ? null : careerSnapshot.toObject(Subject2.class);
                presenter.result.setCareerName(career != null ? career.getName() : null);
                CollectionReference resultCollection = presenter.getDataSource().getResultsCollection(userUid);
                String resultId = presenter.result.getId();
                Intrinsics.checkNotNull(resultId);
                resultCollection.document(resultId).set(presenter.result);
                return;
        }
    }

    public ResultsSnapshotListener(ResultsPresenter resultsPresenter, String uid, int action) {
        this.action = action;
        this.presenter = resultsPresenter;
        this.userId = uid;
    }
}
