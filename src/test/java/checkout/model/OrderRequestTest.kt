/*
 * Checks OrderRequest.toMap, which maps an order built from one of several sets of named arguments
 * onto the keys sent for a purchase. The card order uses one set of argument names, and the second
 * test builds two orders with different names. All three must land under the same output keys. The
 * last test fixes the full key set as Order's keys plus four extras.
 */
package checkout.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class OrderRequestTest {

    @Test
    fun cardOrderIsSentUnderTheOrderKeys() {
        val map = OrderRequest(
            paymentType = "card",
            reducedCost = true,
            cardToken = "tok_123",
            isFirstPurchase = true,
            uid = "u1",
            name = "Ana López",
            email = "ana@correo.com",
            sku = "UNIVERSITY_PREMIUM",
            priceName = "Premium",
            months = 6,
            amount = 499,
            upgradeTo = "PREMIUM",
            userType = "FREE",
            source = "organic_download",
            parentCourseId = "UNAM",
            school = "UNIVERSITY",
        ).toMap()

        // billingVersion "2" and platform "android" appear although no argument sets them.
        assertEquals("2", map["billingVersion"])
        assertEquals("android", map["platform"])
        assertEquals("card", map["paymentMethod"])
        // Inputs are renamed on the way out: reducedCost becomes hasDiscount, cardToken becomes
        // tokenId and isFirstPurchase becomes isUpgrade. name and email become costumerName and
        // costumerEmail, with that spelling.
        assertEquals(true, map["hasDiscount"])
        assertEquals("tok_123", map["tokenId"])
        assertEquals(true, map["isUpgrade"])
        assertEquals("Ana López", map["costumerName"])
        assertEquals("ana@correo.com", map["costumerEmail"])
        assertEquals("Premium", map["productName"])
        assertEquals(499, map["productPrice"])
        assertEquals("PREMIUM", map["upgradeTo"])
        // userType ends up under upgradesFrom, source under purchaseSource, and parentCourseId
        // under courseId.
        assertEquals("FREE", map["upgradesFrom"])
        assertEquals("organic_download", map["purchaseSource"])
        assertEquals("UNAM", map["courseId"])
    }

    @Test
    fun playStoreAndOxxoOrdersFillTheSameKeys() {
        val play = OrderRequest(
            discount = false,
            freeTrial = true,
            accessMonths = 12,
            cheapestPrice = 899,
            gateway = "in_app",
            orderId = "GPA.1234",
            originalSku = "UNIVERSITY_PREMIUM",
            originalTitle = "Premium",
            userId = "u1",
            fullName = "Ana López",
            course = "UNIVERSITY",
            clientType = "UNIVERSITY",
        ).toMap()
        val oxxo = OrderRequest(
            paymentMethod = "oxxo",
            accessMonths = 12,
            productPrice = 899,
            userId = "u1",
            costumerName = "Ana López",
        ).toMap()

        // Here gateway becomes paymentMethod, discount becomes hasDiscount and freeTrial becomes
        // isUpgrade. accessMonths becomes months, cheapestPrice becomes productPrice, originalSku
        // becomes sku and course becomes school.
        assertEquals("in_app", play["paymentMethod"])
        assertEquals(false, play["hasDiscount"])
        assertEquals(true, play["isUpgrade"])
        assertEquals(12, play["months"])
        assertEquals(899, play["productPrice"])
        assertEquals("GPA.1234", play["orderId"])
        assertEquals("UNIVERSITY_PREMIUM", play["sku"])
        assertEquals("UNIVERSITY", play["school"])
        assertEquals("UNIVERSITY", play["clientType"])
        assertEquals("oxxo", oxxo["paymentMethod"])
        // months and uid come from the same arguments in both orders. productPrice and
        // costumerName come from cheapestPrice and fullName in one order and from the same-named
        // arguments in the other. All four must match.
        for (key in listOf("months", "productPrice", "uid", "costumerName")) {
            assertEquals(key, play[key], oxxo[key])
        }
    }

    @Test
    fun onlyTheOrderKeysAndTheExtraFieldsAreSent() {
        val keys = OrderRequest(paymentType = "card").toMap().keys

        // Even with only paymentType given, every Order key plus useBalance, balanceAmount, status
        // and clientType is present. Unset fields therefore still appear, and paymentType is only
        // an input name.
        assertEquals(Order().toMap().keys + setOf("useBalance", "balanceAmount", "status", "clientType"), keys)
        assertFalse(keys.contains("paymentType"))
    }
}
