// Stand-in for Cloud Firestore's FirebaseFirestoreException (firebase-firestore is not served):
// the failure of a read or write of the in-memory FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    public FirebaseFirestoreException(String detailMessage) {
        super(detailMessage);
    }
}
