package pay.remote

import app.purchase.ReferenceSource
import checkout.model.Reference as OxxoReference
import com.elvevo.pay.data.model.OXXOPayReference
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class FirestoreReferenceSource(
    private val firestore: FirebaseFirestore,
    private val crashlytics: FirebaseCrashlytics
) : ReferenceSource {

    /**
     * The signed-in user's OXXO reference for the product, users/{uid}/oxxoReferences/{productId},
     * sent again on every change (null while there is none) until the collector stops. A failed
     * snapshot is recorded and sends nothing.
     */
    override fun getReference(productId: String): Flow<OxxoReference?> = channelFlow {
        val uid = FirebaseAuth.getInstance().currentUser?.uid.orEmpty()
        val registration = firestore.collection("users")
            .document(uid)
            .collection("oxxoReferences")
            .document(productId)
            .addSnapshotListener { snapshot, error ->
                if (error != null) {
                    crashlytics.recordException(error)
                } else {
                    trySend(snapshot?.toObject(OXXOPayReference::class.java)?.toDomainModel())
                }
            }
        awaitClose { registration.remove() }
    }
}
