package app.learn.adapter

import android.view.View
import com.elvevo.core.data.model.Thumbnail

/**
 * Hands the row's unit to the adapter's click handler; a missing unit is not reported.
 */
class ClickListener(
    private val thumbnail: Thumbnail?,
    private val handler: (Thumbnail) -> Unit,
) : View.OnClickListener {

    /**
     * slot only tells the three places of a stack row apart; each reports its own unit.
     */
    constructor(handler: (Thumbnail) -> Unit, unit: Thumbnail, slot: Int) : this(unit, handler)

    override fun onClick(view: View) {
        thumbnail?.let(handler)
    }
}
