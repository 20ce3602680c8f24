// Stand-in for Cloud Firestore's FieldValue (firebase-firestore is not served): sentinel values that
// a write resolves against the field's current value when it is committed.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

public abstract class FieldValue {
    FieldValue() {
    }

    /** The new value of a field whose current value is previous (null when absent). */
    abstract Object resolve(Object previous);

    public static FieldValue serverTimestamp() {
        return new FieldValue() {
            @Override
            Object resolve(Object previous) {
                return Timestamp.now();
            }
        };
    }

    public static FieldValue increment(final long l) {
        return new FieldValue() {
            @Override
            Object resolve(Object previous) {
                if (previous instanceof Double) return (Double) previous + l;
                return (previous instanceof Long ? (Long) previous : 0L) + l;
            }
        };
    }

}
