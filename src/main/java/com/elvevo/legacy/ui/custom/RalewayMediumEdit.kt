/*
 * Editable text field that, on construction, sets its typeface to the Raleway Medium font file
 * loaded from the app assets.
 */
package com.elvevo.legacy.ui.custom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class RalewayMediumEdit(context: Context, attributeSet: AttributeSet) :
    AppCompatEditText(context, attributeSet) {
    init {
        typeface = Typeface.createFromAsset(context.assets, "fonts/Raleway-Medium.ttf")
    }
}
