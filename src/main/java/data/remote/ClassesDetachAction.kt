/*
 * Runs when the producer closes and removes the Firestore listener registration it holds.
 */
package data.remote

import com.google.firebase.firestore.ListenerRegistration

class ClassesDetachAction(
    private val registration: ListenerRegistration,
) : (() -> Unit) {

    override fun invoke() {
        registration.remove()
    }

}
