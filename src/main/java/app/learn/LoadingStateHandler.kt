/*
 * Reacts to LearnViewModel events for a LearnFragment. On Loading it shows the progress indicator
 * held in the fragment's binding and hides the list; on Loaded it calls the fragment's
 * showContent. Other events are ignored.
 */
package app.learn

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.core.TaggedHolder

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.elvevo.learn.ui.learn.LearnFragment
import com.elvevo.learn.ui.learn.LearnViewModel

class LoadingStateHandler(val fragment: LearnFragment) : (LearnViewModel.LearnEvent) -> Unit {

    override fun invoke(learnEvent: LearnViewModel.LearnEvent) {
        if (learnEvent is LearnViewModel.LearnEvent.Loading) {
            val learnFragment: LearnFragment = fragment
            val binding: TaggedHolder? = learnFragment.binding
            // If binding is null, neither view changes. If tertiary or quaternary holds a view of
            // another type, the cast throws ClassCastException.
            val circularProgressIndicator: View? = binding?.tertiary as CircularProgressIndicator?
            if (circularProgressIndicator != null) {
                circularProgressIndicator.visibility = View.VISIBLE
            }
            val recyclerView: View? = learnFragment.binding?.quaternary as RecyclerView?
            if (recyclerView != null) {
                recyclerView.visibility = View.GONE
            }
        } else if (learnEvent is LearnViewModel.LearnEvent.Loaded) {
            fragment.showContent()
        }
    }
}
