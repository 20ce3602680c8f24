/*
 * Callback given to awaitClose; when invoked, it unregisters the child event listener from the
 * stored database reference.
 */
package data.remote

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DatabaseReference

class CommentsDetachAction(
    private val ref: DatabaseReference,
    private val listener: ChildEventListener,
) : (() -> Unit) {

    override fun invoke() {
        ref.removeEventListener(listener)
    }

}
