package app.purchase

import checkout.model.OxxoReference
import kotlinx.coroutines.flow.Flow

interface ReferenceSource {
    fun getReference(productId: String): Flow<OxxoReference?>
}
