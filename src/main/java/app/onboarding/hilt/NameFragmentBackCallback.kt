/*
 * Handles a back press on the name screen by handing it straight to the fragment's navigateBack.
 */
package app.onboarding.hilt

import androidx.activity.OnBackPressedCallback
import com.elvevo.onboarding.ui.NameFragment

class NameFragmentBackCallback(

    private val fragment: NameFragment,

) : (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {


        fragment.navigateBack()
    }
}
