package listeners

import com.elvevo.core.data.model.FirestoreSubscription
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import data.remote.FirebaseSubscriptionRepository
import kotlinx.coroutines.channels.ProducerScope
import subscriptions.Subscription

/**
 * Sends each snapshot of the subscription document as a Subscription; a missing document sends
 * null. A failed snapshot sends nothing, so the stored plan stays as it was.
 */
class SubscriptionListener(
    private val repository: FirebaseSubscriptionRepository,
    private val producer: ProducerScope<Subscription?>
) : EventListener<DocumentSnapshot> {

    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        if (error != null || value == null) return
        producer.trySend(value.toObject(FirestoreSubscription::class.java)?.toDomainEntity())
    }
}
