/*
 * Checks MultiFormatEncoder through the BarcodeEncoder interface. It must return a matrix of the
 * requested size for QR_CODE and CODE_128, pick the writer by format, and throw
 * IllegalArgumentException for a format it has no writer for.
 */
package barcode

import com.google.zxing.BarcodeFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class MultiFormatEncoderTest {

    private val encoder: BarcodeEncoder = MultiFormatEncoder()

    @Test
    fun encodesEachTextIntoItsOwnMatrix() {
        // The two texts have the same length, size and empty hints, yet the matrices must differ,
        // so the output depends on the text.
        val first = encoder.encode("93000012345678", BarcodeFormat.QR_CODE, 200, 200, emptyMap<com.google.zxing.EncodeHintType, Any>())
        val second = encoder.encode("93000087654321", BarcodeFormat.QR_CODE, 200, 200, emptyMap<com.google.zxing.EncodeHintType, Any>())

        assertEquals(200, first.width)
        assertEquals(200, first.height)
        assertEquals(200, second.width)
        assertNotEquals(first, second)
    }

    @Test
    fun picksTheWriterOfTheRequestedFormat() {
        // Null hints are accepted, and the CODE_128 matrix takes the full requested 300 by 80.
        val code128 = encoder.encode("REF-1234", BarcodeFormat.CODE_128, 300, 80, null)

        assertEquals(80, code128.height)
        assertEquals(300, code128.width)
    }

    @Test(expected = IllegalArgumentException::class)
    fun refusesAFormatWithoutAnEncoder() {
        // MAXICODE has no encoder here, so the call throws.
        encoder.encode("text", BarcodeFormat.MAXICODE, 100, 100, null)
    }
}
