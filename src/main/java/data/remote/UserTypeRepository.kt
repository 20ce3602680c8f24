package data.remote

import com.elvevo.core.data.model.FirestoreSubscription
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import subscriptions.Subscription

class UserTypeRepository(
    private val firestore: FirebaseFirestore
) {
    /**
     * The signed-in user's plan and its expiry for this school, read once from the same document
     * the subscription listener watches. Null without a signed-in user, without a document, or when
     * the read fails.
     */
    suspend fun loadSubscription(school: String): Subscription? {
        return try {
            val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return null
            firestore.collection("users")
                .document(uid)
                .collection("subscriptions")
                .document(school)
                .get()
                .await()
                .toObject(FirestoreSubscription::class.java)
                ?.toDomainEntity()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
