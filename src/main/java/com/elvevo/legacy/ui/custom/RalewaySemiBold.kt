package com.elvevo.legacy.ui.custom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.b0_2

class RalewaySemiBold(context: Context, attributeSet: AttributeSet) :
    b0_2(context, attributeSet) {
    init {
        // Throws if fonts/Raleway-SemiBold.ttf is absent from the app assets.
        typeface = Typeface.createFromAsset(context.assets, "fonts/Raleway-SemiBold.ttf")
    }
}
