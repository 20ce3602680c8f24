/*
 * Holds a user type and its expiration date, both optional.
 */
package subscriptions

import java.util.Date

data class Subscription(
        val userType: String? = null,
        val expiration: Date? = null
)
