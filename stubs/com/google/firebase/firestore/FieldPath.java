// Stand-in for Cloud Firestore's FieldPath (firebase-firestore is not served): a field named by
// its segments, for fields whose names are taken literally.
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FieldPath {
    final List<String> segments;

    private FieldPath(List<String> segments) {
        this.segments = segments;
    }

    public static FieldPath of(String... fieldNames) {
        return new FieldPath(Collections.unmodifiableList(Arrays.asList(fieldNames)));
    }
}
