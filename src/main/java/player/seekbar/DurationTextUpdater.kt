/*
 * Runnable that, each time it runs, sets the text of the wrapped seek bar's duration view to an
 * empty string.
 */
package player.seekbar

import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar

internal class DurationTextUpdater(private val seekBar: YouTubePlayerSeekBar) : Runnable {

    override fun run() {
        with(seekBar) {
            videoDurationTextView.text = ""
        }
    }
}
