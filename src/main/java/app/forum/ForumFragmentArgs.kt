/*
 * Rebuilds the forum screen's required messageId argument from a Bundle, failing with
 * IllegalArgumentException when the key is absent or holds null.
 */
package app.forum

import android.os.Bundle
import androidx.navigation.NavArgs
import chat.BundleHelper

data class ForumFragmentArgs(
    val messageId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForumFragmentArgs {
            if (!BundleHelper.hasBundleKey(bundle, "bundle", ForumFragmentArgs::class.java, "messageId")) {
                throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
            }
            // Reached only after the key check, so null here means the key exists with a null
            // value.
            val messageId = bundle.getString("messageId")
                ?: throw IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value.")
            return ForumFragmentArgs(messageId)
        }
    }
}
