// Stand-in for Play Billing's billing-ktx (not served): suspend forms of the served BillingClient's
// callbacks. Results are what the served client reports; with no store (as under Robolectric)
// that is an error result and no details, i.e. nothing is bought.
package com.android.billingclient.api

import kotlinx.coroutines.CompletableDeferred

data class SkuDetailsResult(
    val billingResult: BillingResult,
    val skuDetailsList: List<SkuDetails>?
)

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult {
    val result = CompletableDeferred<SkuDetailsResult>()
    querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
        result.complete(SkuDetailsResult(billingResult, skuDetailsList))
    }
    return result.await()
}

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult {
    val result = CompletableDeferred<BillingResult>()
    acknowledgePurchase(params) { billingResult ->
        result.complete(billingResult)
    }
    return result.await()
}
