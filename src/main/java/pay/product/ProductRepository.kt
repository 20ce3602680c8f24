package pay.product

import app.purchase.PurchaseApi

/**
 * The product screens' access to the products, through [api].
 */
class ProductRepository(val api: PurchaseApi)
