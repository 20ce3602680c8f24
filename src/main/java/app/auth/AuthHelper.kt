package app.auth

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

fun currentUser(): FirebaseUser? = FirebaseAuth.getInstance().currentUser

fun refreshSession() {
    // With nobody signed in there is no session to refresh, so nothing is queued.
    val user = currentUser() ?: return
    // Queues a reload request for the current user.
    user.reload()
}
