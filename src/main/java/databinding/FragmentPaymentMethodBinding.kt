package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * Binding of fragment_payment_method. PaymentMethodFragment looks the views up itself and builds
 * it with named arguments, so it is a Kotlin class.
 */
class FragmentPaymentMethodBinding(
    val root: ConstraintLayout,
    val bttBack: ImageView,
    val bttCard: MaterialButton,
    val bttOXXO: MaterialButton,
    val bttPlayStore: MaterialButton,
    val tvTitle: TextView,
    val vLoader: CircularProgressIndicator,
    val vLoaderWindow: View,
    val vPlayStoreIcon: ImageView,
)
