// Stand-in for Firebase Authentication (firebase-auth is not served): a plain sign-in service kept
// in memory. It holds the accounts made in this process (anonymous, email and password, Google and
// Facebook credentials) and the signed-in user; a wrong password or an unknown email is refused.
package com.google.firebase.auth;

import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final List<FirebaseUser> users = new ArrayList<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    /**
     * Works without a FirebaseApp, whereas the real getInstance throws IllegalStateException until
     * the default app is initialized.
     */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInAnonymously() {
        // Tasks here come back already complete, whereas the real service completes them only
        // after a server call.
        return signIn(newUser());
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        try {
            FirebaseUser user = new FirebaseUser(this, newUid());
            link(user, EmailAuthProvider.getCredential(email, password));
            users.add(user);
            return signIn(user);
        } catch (FirebaseException e) {
            return Tasks.forException(e);
        }
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return signInWithCredential(EmailAuthProvider.getCredential(email, password));
    }

    /** Signs in the account holding the credential; a Google or Facebook one gets an account on first use. */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseUser user = find(credential);
        if (credential.isPassword()) {
            if (user == null) {
                // Refusals here are plain FirebaseException; the real service throws
                // FirebaseAuthException subclasses, such as FirebaseAuthInvalidUserException here
                // and FirebaseAuthInvalidCredentialsException for the wrong password below.
                return Tasks.forException(new FirebaseException(
                        "There is no user record corresponding to this identifier. The user may have been deleted."));
            }
            if (!user.credentials.get(credential.getProvider()).secret.equals(credential.secret)) {
                return Tasks.forException(new FirebaseException(
                        "The password is invalid or the user does not have a password."));
            }
            return signIn(user);
        }
        if (user == null) {
            user = newUser();
            user.credentials.put(credential.getProvider(), credential);
        }
        return signIn(user);
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** Adds the credential to user, unless another account holds it or user has one of its kind. */
    synchronized void link(FirebaseUser user, AuthCredential credential) throws FirebaseException {
        if (credential.isPassword()) {
            if (credential.id == null || !Patterns.EMAIL_ADDRESS.matcher(credential.id).matches()) {
                throw new FirebaseException("The email address is badly formatted.");
            }
            if (credential.secret == null || credential.secret.length() < 6) {
                throw new FirebaseException(
                        "The given password is invalid. [ Password should be at least 6 characters ]");
            }
        }
        FirebaseUser holder = find(credential);
        if (holder != null) {
            throw new FirebaseException(credential.isPassword()
                    ? "The email address is already in use by another account."
                    : "This credential is already associated with a different user account.");
        }
        if (user.credentials.containsKey(credential.getProvider())) {
            throw new FirebaseException("User has already been linked to the given provider.");
        }
        user.credentials.put(credential.getProvider(), credential);
        if (credential.isPassword()) user.email = credential.id;
    }

    private FirebaseUser find(AuthCredential credential) {
        for (FirebaseUser user : users) {
            AuthCredential held = user.credentials.get(credential.getProvider());
            if (held != null && held.id.equalsIgnoreCase(credential.id)) return user;
        }
        return null;
    }

    private FirebaseUser newUser() {
        FirebaseUser user = new FirebaseUser(this, newUid());
        users.add(user);
        return user;
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        // The signed-in user lasts only for this process, whereas the real service keeps it across
        // restarts.
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }
}
