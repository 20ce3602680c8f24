// Stand-in for Cloud Firestore's settings (firebase-firestore is not served): the in-memory store
// has nothing to configure, so the settings hold no options.
package com.google.firebase.firestore;

public final class FirebaseFirestoreSettings {
    private FirebaseFirestoreSettings() {
    }

    public static final class Builder {
        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings();
        }
    }
}
