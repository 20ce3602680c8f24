package dorravan

import android.app.Activity
import android.view.View

/**
 * Click listeners that need nothing but the clicked view.
 */
object ClickListeners {

    /**
     * Back arrow of a legacy screen: handled as the activity's own back press.
     */
    @JvmField
    val backPressListener = View.OnClickListener { view -> (view.context as Activity).onBackPressed() }
}
