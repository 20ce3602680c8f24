/*
 * Gives the checkout product for an id; callers must be in a coroutine.
 */
package app.purchase

import checkout.model.Product

interface PurchaseApi {
    suspend fun getProduct(id: String): Product
}
