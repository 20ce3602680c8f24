package app.legacy.results;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.elvevo.legacy.ui.results.ResultsPresenter;

import exam.Course2;
import exam.Subject2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Completion listener for Firestore reads that fill in a result's course and career names before
 * saving it. Action 0 handles the first read, and any other action handles the second.
 */
public final class ResultsSnapshotListener implements OnCompleteListener<DocumentSnapshot> {
    public final int action;
    public final ResultsPresenter presenter;
    public final String userId;

    @Override
    public final void onComplete(Task<DocumentSnapshot> task) {
        switch (this.action) {
            case 0:
                ResultsPresenter resultsPresenter = this.presenter;
                String uid = this.userId;
                Intrinsics.checkNotNullParameter(resultsPresenter, "this$0");
                Intrinsics.checkNotNullParameter(uid, "$uid");
                Intrinsics.checkNotNullParameter(task, "it");
                // Nothing is done once the presenter is inactive or the task did not succeed. The
                // result is then not saved from here.
                if (resultsPresenter.isActive && resultsPresenter.isTaskSuccessful(task, resultsPresenter.view)) {
                    DocumentSnapshot snapshot = (DocumentSnapshot) task.getResult();
                    // A missing document leaves the course name null instead of failing.
                    Course2 course2 = snapshot == null ? null : snapshot.toObject(Course2.class);
                    resultsPresenter.result.setCourseName(course2 == null ? null : course2.getName());
                    // If the career name is already set, the result is saved at once. Otherwise
                    // saving waits for the second read.
                    if (resultsPresenter.result.getCareerName() == null) {
                        String string = resultsPresenter.getDataSource().preferences.sharedPreferences.getString("COURSE_ID", null);
                        // With no stored COURSE_ID, no second read starts and this listener never
                        // saves the result.
                        if (string != null) {
                            resultsPresenter.getDataSource().getCourse(string).get().addOnCompleteListener(new ResultsSnapshotListener(resultsPresenter, uid, 1));
                        }
                    } else {
                        CollectionReference collection = resultsPresenter.getDataSource().getResultsCollection(uid);
                        String id = resultsPresenter.result.getId();
                        Intrinsics.checkNotNull(id);
                        collection.document(id).set(resultsPresenter.result);
                    }
                }
                return;
            default:
                ResultsPresenter resultsPresenter2 = this.presenter;
                String userUid = this.userId;
                Intrinsics.checkNotNullParameter(resultsPresenter2, "this$0");
                Intrinsics.checkNotNullParameter(userUid, "$uid");
                Intrinsics.checkNotNullParameter(task, "it");
                DocumentSnapshot careerSnapshot = (DocumentSnapshot) task.getResult();
                Subject2 subject2 = careerSnapshot == null ? null : careerSnapshot.toObject(Subject2.class);
                // A missing document sets the career name to null. The result is still saved after
                // that.
                resultsPresenter2.result.setCareerName(subject2 != null ? subject2.getName() : null);
                CollectionReference resultCollection = resultsPresenter2.getDataSource().getResultsCollection(userUid);
                String id2 = resultsPresenter2.result.getId();
                Intrinsics.checkNotNull(id2);
                resultCollection.document(id2).set(resultsPresenter2.result);
                return;
        }
    }

    public ResultsSnapshotListener(ResultsPresenter resultsPresenter, String uid, int action) {
        this.action = action;
        this.presenter = resultsPresenter;
        this.userId = uid;
    }
}
