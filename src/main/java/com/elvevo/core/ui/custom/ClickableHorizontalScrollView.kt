package com.elvevo.core.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

/**
 * Horizontal scroll view that can refuse the initial touch so it falls through to the parent.
 */
class ClickableHorizontalScrollView(context: Context, attrs: AttributeSet?) :
    HorizontalScrollView(context, attrs, 0) {

    var letTouchesThrough = false

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Super runs first so scrolling still tracks the gesture even when the down event is
        // refused.
        val effectiveConsume = super.onTouchEvent(event)
        // Returning false on ACTION_DOWN hands the gesture to the parent instead of this view.
        return if (event?.action == MotionEvent.ACTION_DOWN && letTouchesThrough) {
            false // Let the touch go
        } else {
            effectiveConsume
        }
    }
}
