package app.product

import android.content.Intent
import android.net.Uri
import android.view.View
import com.elvevo.pay.ui.product.ProductFragment

/**
 * Buttons of the product screen: kind 0 (bottom buy button) and 1 (buy button) start the purchase,
 * kind 2 opens the customer support chat.
 */
class ProductClickListener(private val fragment: ProductFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0, 1 -> fragment.startPurchase()
            // Same support chat as the settings panel's customer support row.
            else -> fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/studyapp")))
        }
    }
}
