/*
 * Holds the player screen's navigation arguments and rebuilds them from a Bundle. classId is
 * required, and forumId is null when its key is absent.
 */
package classes.player

import android.os.Bundle
import androidx.navigation.NavArgs
import chat.BundleHelper

data class PlayerFragmentArgs(
    val classId: String,
    val forumId: String? = null
) : NavArgs {

    companion object {
        /**
         * Exposes fromBundle as a static method for Java callers.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PlayerFragmentArgs(
            classId = if (BundleHelper.hasBundleKey(
                    bundle, "bundle",
                    PlayerFragmentArgs::class.java,
                    "classId"
                )
            ) {
                // A key that is present but holds null throws instead of taking a default.
                bundle.getString("classId") ?: throw IllegalArgumentException("Argument \"classId\" is marked as non-null but was passed a null value.")
            } else {
                // If the key is missing, construction fails with this exception.
                throw IllegalArgumentException("Required argument \"classId\" is missing and does not have an android:defaultValue")
            },
            forumId = if (bundle.containsKey("forumId")) bundle.getString("forumId") else null
        )
    }
}
