/*
 * Checks that SignatureHash.signatureHash hashes each signing certificate of the app's own package
 * separately and joins the results with a colon. Two fake certificates are installed through
 * Robolectric's package manager.
 */
package app.signature

import android.app.Application
import android.content.pm.Signature
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.MessageDigest
import java.util.Base64
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignatureHashTest {

    @Test
    fun hashesEachSigningCertificateOnItsOwn() {
        val context = RuntimeEnvironment.getApplication()
        val first = byteArrayOf(1, 2, 3)
        val second = byteArrayOf(4, 5, 6, 7)
        // The shadow hands out this package info, so signatureHash sees both byte arrays in this
        // order.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).signatures =
            arrayOf(Signature(first), Signature(second))

        // android.util.Base64 with flags 0 ends each hash with a line break.
        fun hash(bytes: ByteArray) =
            Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA1").digest(bytes)) + "\n"

        // The expected value is the Base64 of the SHA-1 of each certificate, in order, joined as
        // first:second. A hash of the concatenated bytes would not match.
        assertEquals(hash(first) + ":" + hash(second), SignatureHash.signatureHash(context))
    }
}
