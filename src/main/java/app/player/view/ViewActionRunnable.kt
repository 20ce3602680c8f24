package app.player.view

import android.view.View

/**
 * The visibility step of a fade: kind 0 hides the view once it has faded out, any other kind
 * shows it before it fades in.
 */
class ViewActionRunnable(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        view.visibility = if (kind == 0) View.GONE else View.VISIBLE
    }
}
