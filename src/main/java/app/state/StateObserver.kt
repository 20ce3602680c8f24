package app.state

import android.view.View
import androidx.lifecycle.Observer
import app.anonymous.AnonymousEvent
import app.auth.showSnackbar
import com.elvevo.auth.ui.anonymous.AnonymousFragment

/**
 * States of the anonymous-account screen: Init fills the name field, Loading shows the loader,
 * Created goes back to the screen that asked for the account, and Error hides the loader and shows
 * its message.
 */
class StateObserver(private val fragment: AnonymousFragment) : Observer<AnonymousEvent> {

    override fun onChanged(value: AnonymousEvent) {
        when (value) {
            is AnonymousEvent.Init -> fragment.binding?.etName?.setText(value.data.name)
            is AnonymousEvent.Loading -> fragment.binding?.vLoading?.visibility = View.VISIBLE
            is AnonymousEvent.Created -> fragment.navigateUp()
            is AnonymousEvent.Error -> {
                fragment.binding?.vLoading?.visibility = View.GONE
                fragment.binding?.root?.let { showSnackbar(it, value.message) }
            }
        }
    }
}
