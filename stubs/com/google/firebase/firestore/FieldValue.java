// Stand-in for Cloud Firestore's FieldValue (firebase-firestore is not served): sentinel values that
// a write resolves against the field's current value when it is committed.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class FieldValue {
    FieldValue() {
    }

    /** The new value of a field whose current value is previous (null when absent). */
    abstract Object resolve(Object previous);

    /** True for delete(): the write removes the field. */
    boolean deletesField() {
        return false;
    }

    public static FieldValue delete() {
        return new FieldValue() {
            @Override
            Object resolve(Object previous) {
                return null;
            }

            @Override
            boolean deletesField() {
                return true;
            }
        };
    }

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

    public static FieldValue arrayUnion(Object... elements) {
        final List<Object> added = new ArrayList<>();
        for (Object element : Arrays.asList(elements)) {
            added.add(DocumentMapper.serialize(element, 0));
        }
        return new FieldValue() {
            @Override
            Object resolve(Object previous) {
                List<Object> list = previous instanceof List ? new ArrayList<>((List<?>) previous) : new ArrayList<>();
                for (Object element : added) {
                    if (!Values.contains(list, element)) list.add(element);
                }
                return list;
            }
        };
    }
}
