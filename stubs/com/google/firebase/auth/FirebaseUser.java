// Stand-in for Firebase Authentication's FirebaseUser (firebase-auth is not served): an account of
// the in-memory FirebaseAuth, with its profile and the credentials linked to it.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    final Map<String, AuthCredential> credentials = new LinkedHashMap<>();
    String email;
    private String displayName;
    private Uri photoUrl;

    FirebaseUser(FirebaseAuth auth, String uid) {
        this.auth = auth;
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        synchronized (auth) {
            return displayName;
        }
    }

    public String getEmail() {
        synchronized (auth) {
            return email;
        }
    }

    public Uri getPhotoUrl() {
        synchronized (auth) {
            return photoUrl;
        }
    }

    /** True while no credential is linked: the account of signInAnonymously(). */
    public boolean isAnonymous() {
        synchronized (auth) {
            return credentials.isEmpty();
        }
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        try {
            auth.link(this, credential);
            return Tasks.forResult(new AuthResult(this));
        } catch (FirebaseException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        synchronized (auth) {
            if (request.displayNameSet) displayName = request.getDisplayName();
            if (request.photoUriSet) photoUrl = request.getPhotoUri();
        }
        return Tasks.forResult(null);
    }

    /** The profile is held here, so there is nothing newer to fetch. */
    public Task<Void> reload() {
        return Tasks.forResult(null);
    }
}
