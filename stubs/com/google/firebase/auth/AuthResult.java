// Stand-in for Firebase Authentication's AuthResult (firebase-auth is not served): the user a
// sign-in or link produced.
package com.google.firebase.auth;

public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
