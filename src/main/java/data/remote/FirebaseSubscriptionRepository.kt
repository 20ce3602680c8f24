/*
 * Streams one user's subscription document for a given school as a Flow by feeding a Firestore
 * snapshot listener into a channel. Each collection of the flow registers its own listener, and
 * SubscriptionListener receives the snapshots along with the channel. The listener is removed once
 * the collector stops.
 */
package data.remote

import app.util.channelFlow
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import listeners.SubscriptionListener
import ports.SubscriptionRepository
import preferences.PreferencesRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import subscriptions.Subscription

/**
 * Live [SubscriptionRepository] for a school-specific document.
 */
class FirebaseSubscriptionRepository(
    private val firestore: FirebaseFirestore,
    private val sessionStore: CrashReporter,
    preferencesRepo: PreferencesRepository,
) : SubscriptionRepository {

    override fun getSubscriptionFlow(school: String): Flow<Subscription?> = channelFlow {
        val uid = FirebaseAuth.getInstance().currentUser?.uid.orEmpty()
        val documentReference = firestore.collection("users")
            .document(uid)
            .collection("subscriptions")
            .document(school)

        // The listener is handed both this repository and the flow's producer scope.
        val registration = documentReference.addSnapshotListener(
            SubscriptionListener(this@FirebaseSubscriptionRepository, this)
        )
        // Suspends until the collector cancels or the channel closes, then unregisters the
        // listener so Firestore stops pushing updates.
        awaitClose { registration.remove() }
    }
}
