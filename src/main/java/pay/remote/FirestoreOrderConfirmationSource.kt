package pay.remote

import checkout.model.OrderRequest
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import orders.OrderConfirmationRepository

class FirestoreOrderConfirmationSource(
    private val firestore: FirebaseFirestore,
    private val crashlytics: FirebaseCrashlytics
) : OrderConfirmationRepository {

    /**
     * The signed-in user's order, users/{uid}/orders/{orderId}, sent again on every change (null
     * until the order is written) until the collector stops. A failed snapshot is recorded and
     * sends nothing.
     */
    override fun getOrderConfirmation(orderId: String): Flow<OrderRequest?> = channelFlow {
        val uid = FirebaseAuth.getInstance().currentUser?.uid.orEmpty()
        val registration = firestore.collection("users")
            .document(uid)
            .collection("orders")
            .document(orderId)
            .addSnapshotListener { snapshot, error ->
                if (error != null) {
                    crashlytics.recordException(error)
                } else {
                    trySend(snapshot?.toObject(OrderRequest::class.java))
                }
            }
        awaitClose { registration.remove() }
    }
}
