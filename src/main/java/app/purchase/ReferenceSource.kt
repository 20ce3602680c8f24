/*
 * Streams the reference for a product id; the flow may emit null.
 */
package app.purchase

import checkout.model.Reference as OxxoReference
import kotlinx.coroutines.flow.Flow

interface ReferenceSource {
    fun getReference(productId: String): Flow<OxxoReference?>
}
