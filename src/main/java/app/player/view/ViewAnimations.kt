package app.player.view

import android.view.View

/**
 * Fades a view out or in over 250 ms by animating alpha. A ViewActionRunnable runs at the end of
 * the fade-out and at the start of the fade-in.
 */
object ViewAnimations {

    fun fadeOut(view: View) {
        view.animate()
            .setDuration(250)
            .alpha(0.0f)
            .withEndAction(ViewActionRunnable(view, 0))
            .start()
    }

    fun fadeIn(view: View) {
        view.animate()
            .setDuration(250)
            .alpha(1.0f)
            .withStartAction(ViewActionRunnable(view, 1))
            .start()
    }
}
