// Stand-in for Firebase Authentication's GoogleAuthProvider (firebase-auth is not served): the ID
// token names the Google account.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential("google.com", idToken, accessToken);
    }
}
