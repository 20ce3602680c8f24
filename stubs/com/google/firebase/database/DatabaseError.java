// Stand-in for Firebase Realtime Database's DatabaseError (firebase-database is not served): why a
// listener was cancelled. The in-memory database cancels none, so it makes none.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
