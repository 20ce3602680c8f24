/*
 * Holds a subscription record read from Firestore and converts it to a domain Subscription,
 * turning the Timestamp into a Date.
 */
package com.elvevo.core.data.model

import com.google.firebase.Timestamp
import subscriptions.Subscription

data class FirestoreSubscription(
    val userType: String? = null,
    val expiration: Timestamp? = null
) {
    fun toDomainEntity(): Subscription =
        Subscription(
            userType,
            expiration?.toDate()
        )
}
