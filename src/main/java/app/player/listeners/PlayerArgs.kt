package app.player.listeners

import android.os.Bundle
import androidx.navigation.NavArgs
import chat.BundleHelper

/**
 * Arguments of the fullscreen player. startMillis is read from the "position" key the player
 * sends and holds milliseconds, as loadVideo expects.
 */
data class PlayerArgs(
    val videoId: String,
    val title: String,
    val startMillis: Long = 0L
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayerArgs {
            // videoId and title are required and may not be null; the position falls back to 0.
            if (!BundleHelper.hasBundleKey(bundle, "bundle", PlayerArgs::class.java, "videoId"))
                throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
            if (!bundle.containsKey("title"))
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            return PlayerArgs(
                videoId = bundle.getString("videoId") ?: throw IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value."),
                title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value."),
                startMillis = if (bundle.containsKey("position")) bundle.getLong("position") else 0L,
            )
        }
    }
}
