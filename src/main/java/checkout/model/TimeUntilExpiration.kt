/*
 * Carries a countdown split into days, hours, minutes and seconds, each stored as a String.
 */
package checkout.model

data class TimeUntilExpiration(
    val days: String,
    val hours: String,
    val minutes: String,
    val seconds: String
)
