package pay.price

import checkout.model.TimeUntilExpiration
import preferences.PreferencesRepository

/**
 * Chooses the offered product: the promotion ([promoId]) for 24 hours from the first time prices
 * are asked for, then the regular plan ([freeId]). The start is kept in preferences, so the
 * countdown goes on across restarts and starts only once.
 */
class PriceRepository(
    private val preferences: PreferencesRepository,
    private val freeId: String,
    private val promoId: String
) {

    private fun promotionEnd(): Long {
        var start = preferences.sharedPreferences.getLong("PROMO_START", 0L)
        if (start == 0L) {
            start = System.currentTimeMillis()
            preferences.sharedPreferences.edit().putLong("PROMO_START", start).apply()
        }
        return start + PROMOTION_MILLIS
    }

    fun hasCountdown(): Boolean = promotionEnd() > System.currentTimeMillis()

    fun defaultProductId(): String = if (hasCountdown()) promoId else freeId

    /**
     * What is left of the promotion, hours, minutes and seconds in two digits, e.g. 0, 07, 05, 09;
     * all zero once it has ended.
     */
    fun timeUntilExpiration(): TimeUntilExpiration {
        val seconds = maxOf(0L, promotionEnd() - System.currentTimeMillis()) / 1000
        return TimeUntilExpiration(
            (seconds / 86_400).toString(),
            "%02d".format(seconds / 3_600 % 24),
            "%02d".format(seconds / 60 % 60),
            "%02d".format(seconds % 60)
        )
    }

    private companion object {
        const val PROMOTION_MILLIS = 24 * 60 * 60 * 1000L
    }
}
