/*
 * Builds the chat screen's navigation arguments from a Bundle. chatId is required and must be
 * non-null, and forumId stays null when its key is absent.
 */
package chat

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChatFragmentArgs(
    val chatId: String,
    val forumId: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatFragmentArgs {
            // The key check runs before the read, so an absent chatId and a stored null fail with
            // different messages.
            if (!BundleHelper.hasBundleKey(bundle, "bundle", ChatFragmentArgs::class.java, "chatId"))
                throw IllegalArgumentException("Required argument \"chatId\" is missing and does not have an android:defaultValue")

            return ChatFragmentArgs(
                chatId = bundle.getString("chatId") ?: throw IllegalArgumentException("Argument \"chatId\" is marked as non-null but was passed a null value."),
                forumId = if (bundle.containsKey("forumId")) bundle.getString("forumId") else null,
            )
        }
    }
}
