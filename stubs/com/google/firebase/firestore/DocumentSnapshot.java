// Stand-in for Cloud Firestore's DocumentSnapshot (firebase-firestore is not served): a copy of one
// document of the in-memory FirebaseFirestore as it was when read (no data when it does not exist).
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.Map;

public class DocumentSnapshot {
    /** How a pending server timestamp reads; this store writes timestamps at once, so all read alike. */
    public enum ServerTimestampBehavior {
        NONE
    }

    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return reference.getId();
    }

    Map<String, Object> data() {
        return data;
    }

    public Object get(String field) {
        return data == null ? null : Values.copy(Values.field(data, Arrays.asList(field.split("\\."))));
    }

    public Object get(String field, ServerTimestampBehavior serverTimestampBehavior) {
        return get(field);
    }

    public Long getLong(String field) {
        Object value = get(field);
        return value instanceof Number ? ((Number) value).longValue() : null;
    }

    /** The document as a new valueType object, or null when it does not exist. */
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : DocumentMapper.toObject(data, valueType);
    }
}
