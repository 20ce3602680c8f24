// Stand-in for Firebase Authentication's AuthCredential (firebase-auth is not served): who the
// user is for one provider (an email and password, a Google ID token, a Facebook access token).
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;
    final String id;
    final String secret;

    AuthCredential(String provider, String id, String secret) {
        this.provider = provider;
        this.id = id;
        this.secret = secret;
    }

    public String getProvider() {
        return provider;
    }

    boolean isPassword() {
        return EmailAuthProvider.PROVIDER_ID.equals(provider);
    }
}
