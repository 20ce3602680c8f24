package pay.remote

import app.purchase.PurchaseApi
import checkout.model.Product
import com.elvevo.pay.data.model.FirebaseProduct
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

class FirestorePurchaseApi(
    private val firestore: FirebaseFirestore
) : PurchaseApi {

    /**
     * Reads products/{id}. A missing product and a failed read both throw to the caller.
     */
    override suspend fun getProduct(id: String): Product {
        val product = firestore.collection("products")
            .document(id)
            .get()
            .await()
            .toObject(FirebaseProduct::class.java)
        return product?.toDomainModel() ?: throw NoSuchElementException("No product $id")
    }
}
