// Stand-in for Cloud Firestore's WriteBatch (firebase-firestore is not served): writes gathered
// and committed together to the in-memory FirebaseFirestore, all or none.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Like Firestore, this batch collects writes and refuses any use after commit(). Unlike Firestore,
 * it has no delete() and does not check that a reference is non-null or belongs to this instance.
 */
public class WriteBatch {
    public interface Function {
        void apply(WriteBatch batch);
    }

    enum Kind {
        SET,
        MERGE,
        UPDATE
    }

    static final class Write {
        final DocumentReference reference;
        final Kind kind;
        final Map<String, Object> data;

        Write(DocumentReference reference, Kind kind, Map<String, Object> data) {
            this.reference = reference;
            this.kind = kind;
            this.data = data;
        }
    }

    private final FirebaseFirestore firestore;
    private final List<Write> writes = new ArrayList<>();
    private boolean committed;

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference documentRef, Object data) {
        return add(new Write(documentRef, Kind.SET, DocumentMapper.toData(data)));
    }

    public WriteBatch set(DocumentReference documentRef, Object data, SetOptions options) {
        return add(new Write(documentRef, Kind.MERGE, DocumentMapper.toData(data)));
    }

    public WriteBatch update(DocumentReference documentRef, Map<String, Object> data) {
        return add(new Write(documentRef, Kind.UPDATE, DocumentMapper.toData(data)));
    }

    public Task<Void> commit() {
        checkNotCommitted();
        committed = true;
        return firestore.commit(writes);
    }

    private WriteBatch add(Write write) {
        checkNotCommitted();
        writes.add(write);
        return this;
    }

    private void checkNotCommitted() {
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
    }
}
