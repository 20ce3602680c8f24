// Stand-in for Firebase Authentication's FacebookAuthProvider (firebase-auth is not served): the
// access token names the Facebook account.
package com.google.firebase.auth;

public class FacebookAuthProvider {
    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential("facebook.com", accessToken, null);
    }
}
