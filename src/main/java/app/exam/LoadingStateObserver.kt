/*
 * Mirrors LoadingState on the exam screen: the progress view is shown while loading and hidden on
 * success.
 */
package app.exam

import android.view.View
import com.elvevo.core.data.model.LoadingState
import com.elvevo.exam.ui.exam.ExamFragment
import app.auth.showSnackbar

class LoadingStateObserver(
    private val fragment: ExamFragment,
) : (LoadingState) -> Unit {

    override fun invoke(loading: LoadingState) {
        when (loading) {
            is LoadingState.OnLoading -> {
                fragment.binding?.progress?.visibility = View.VISIBLE
            }

            is LoadingState.OnSuccess -> {
                fragment.binding?.progress?.visibility = View.GONE
            }

            is LoadingState.OnError -> {
                // An error shows its message in a snackbar on the binding root; progress
                // visibility is left as is, and nothing happens when the binding is null.
                val message = loading.message
                val root = fragment.binding?.root()

                if (root != null) {
                    showSnackbar(root, message)
                }
            }

            else -> {}
        }
    }
}
