/*
 * A function object that calls the fragment's navigateUp each time it is invoked and ignores the
 * back-press callback it receives.
 */
package app.anonymous

import androidx.activity.OnBackPressedCallback
import com.elvevo.auth.ui.anonymous.AnonymousFragment

internal class BackPressCallback(private val fragment: AnonymousFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.navigateUp()
    }
}
