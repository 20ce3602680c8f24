package com.elvevo.core.data.model

import exams.ExamDate
import subscriptions.Subscription

/**
 * Null defaults give the no-argument constructor Firestore deserialization needs.
 */
data class FirestoreSubscription(
    val userType: String? = null,
    val expiration: ExamDate? = null
) {
    fun toDomainEntity(): Subscription =
        Subscription(
            userType,
            expiration?.toDate()
        )
}
