/*
 * Checks the time-limited promotion and the product prices. PriceRepository takes the regular and
 * the promotional product ids and reads the promotion's start time from the preferences file.
 * While the countdown runs, the promotion is the default product; once a day has passed, the
 * regular product is, and the countdown shows zero. Product prices come from Firestore through
 * FirestorePurchaseApi.
 */
package pay.price

import android.app.Application
import android.content.Context
import checkout.model.TimeUntilExpiration
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import pay.product.ProductRepository
import pay.remote.FirestorePurchaseApi
import preferences.PreferencesRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PriceRepositoryTest {

    private val preferences = PreferencesRepository(
        RuntimeEnvironment.getApplication().getSharedPreferences("elvevo_universidades", Context.MODE_PRIVATE)
    )
    private val prices = PriceRepository(preferences, "UNIVERSITY_FREE_GENIO", "UNIVERSITY_PROMO24_GENIO")

    /**
     * Backdates the stored start by whole hours plus half a second. For 1 hour, 24 h minus 1 h
     * minus 0.5 s leaves 22 h 59 min 59.5 s, which the countdown shows as 22:59:59. The extra half
     * second keeps the value off an exact second boundary.
     */
    private fun promotionStartedHoursAgo(hours: Long) {
        val start = System.currentTimeMillis() - hours * 3_600_000 - 500
        // apply() updates the in-memory preferences at once, so the next read already sees the new
        // start.
        preferences.sharedPreferences.edit().putLong("PROMO_START", start).apply()
    }

    @Test
    fun thePromotionIsOfferedForADayFromTheFirstLook() {
        // With nothing stored yet, the first look finds the countdown running.
        assertTrue(prices.hasCountdown())
        assertEquals("UNIVERSITY_PROMO24_GENIO", prices.defaultProductId())

        promotionStartedHoursAgo(1)
        assertEquals(TimeUntilExpiration("0", "22", "59", "59"), prices.timeUntilExpiration())

        // Past the 24-hour window there is no countdown, the regular product is the default, and
        // every field is zero.
        promotionStartedHoursAgo(25)
        assertFalse(prices.hasCountdown())
        assertEquals("UNIVERSITY_FREE_GENIO", prices.defaultProductId())
        assertEquals(TimeUntilExpiration("0", "00", "00", "00"), prices.timeUntilExpiration())
    }

    @Test
    fun aProductCostsItsCheapestChannelPrice() = runBlocking {
        val products = ProductRepository(FirestorePurchaseApi(FirebaseFirestore.getInstance()))
        val promotion = products.api.getProduct("UNIVERSITY_PROMO24_GENIO")
        // The cheapest channel price, 999, is below the 1499 list price, and the product reports a
        // discount.
        assertEquals(999, promotion.cheapestPrice)
        assertEquals(1499, promotion.price)
        assertTrue(promotion.hasDiscount)
        assertEquals(12, promotion.accessMonths)
    }

    /**
     * Asking for an id that does not exist must throw NoSuchElementException.
     */
    @Test(expected = NoSuchElementException::class)
    fun anUnknownProductIsAnError() {
        runBlocking { FirestorePurchaseApi(FirebaseFirestore.getInstance()).getProduct("NO_SUCH_PRODUCT") }
    }
}
