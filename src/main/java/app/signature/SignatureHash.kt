/*
 * Builds a text fingerprint of the app's signing certificates: each one is SHA-1 hashed, Base64
 * encoded and joined with colons. A failed package lookup or a missing digest algorithm yields an
 * empty string.
 */
package app.signature

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import java.security.MessageDigest

object SignatureHash {
    @JvmStatic
    fun signatureHash(context: Context): String = try {
        val info: PackageInfo = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_SIGNATURES
        )!!
        val signatures: Array<Signature> = info.signatures!!
        val hashBuilder = StringBuilder()
        val messageDigest = MessageDigest.getInstance("SHA1")
        var i = 0
        val len = signatures.size
        while (i < len) {
            messageDigest.update(signatures[i].toByteArray())
            // digest() also resets the digest, so each signature is hashed on its own; DEFAULT
            // Base64 ends each piece with a line break.
            hashBuilder.append(android.util.Base64.encodeToString(messageDigest.digest(), android.util.Base64.DEFAULT))
            hashBuilder.append(":")
            i++
        }
        // Drops the trailing colon, so two pieces give piece1:piece2; with no signatures the
        // builder stays empty and nothing is cut.
        if (hashBuilder.isNotEmpty())
            hashBuilder.setLength(hashBuilder.length - 1)
        hashBuilder.toString()
    } catch (ex: PackageManager.NameNotFoundException) {
        ""
    } catch (ex: java.security.NoSuchAlgorithmException) {
        ""
    }
}
