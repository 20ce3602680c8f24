/*
 * Text view that, on construction, sets its typeface to the Raleway Medium font file loaded from
 * the app assets.
 */
package com.elvevo.legacy.ui.custom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class RalewayMedium(context: Context, attributeSet: AttributeSet) :
    AppCompatTextView(context, attributeSet) {
    init {
        typeface = Typeface.createFromAsset(context.assets, "fonts/Raleway-Medium.ttf")
    }
}
