/*
 * Extends the nested scroll view so touch scrolling can be switched off through scrollable, and
 * reports every scroll offset plus changes of direction and of reaching the bottom to optional
 * listeners. The scrollDirection and atBottom fields hold the last reported state, so those two
 * listeners fire only on a transition, not on every scroll event.
 */
package com.elvevo.legacy.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class CustomScrollView(context: Context, attributeSet: AttributeSet?) :
    NestedScrollView(context, attributeSet) {
    /**
     * When false, touches are neither intercepted from children nor allowed to start a gesture on
     * this view.
     */
    var scrollable = true
    private var scrollDirection = "UP"
    var atBottom = false

    var scrollDirectionChangedListener: ScrollDirectionListener? = null
    var scrollDistanceChangedListener: ScrollDistanceListener? = null
    var bottomReachedListener: BottomReachedListener? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return scrollable && super.onInterceptTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // Distance between the bottom of the last child and the bottom of the visible area
        val view = getChildAt(childCount - 1)
        // Example: child bottom 2000, height 800, scrollY 1200 gives 0, which counts as at the
        // bottom.
        val distanceToEnd: Int = view.bottom - (height + scrollY)
        scrollDistanceChangedListener?.onDistanceChanged(scrollY)
        bottomReachedListener?.let {
            if (distanceToEnd <= 0) {
                // atBottom only updates while a bottom listener is set.
                if (!atBottom) {
                    atBottom = true
                    it.onBottomReached()
                }
            } else {
                if (atBottom) {
                    atBottom = false
                    it.onBottomLeft()
                }
            }
        }
        scrollDirectionChangedListener?.let {
            // A zero delta counts as upward, so it never reports DOWN.
            if (t - oldt > 0 && scrollDirection != "DOWN") {
                scrollDirection = "DOWN"
                scrollDirectionChangedListener!!.onDirectionChanged(scrollDirection)

            } else if (t - oldt <= 0 && scrollDirection != "UP") {
                scrollDirection = "UP"
                scrollDirectionChangedListener!!.onDirectionChanged(scrollDirection)
            }
        }
        super.onScrollChanged(l, t, oldl, oldt)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is gated by scrollable; other actions always go to the parent handling.
        return if (ev.action == MotionEvent.ACTION_DOWN) {
            scrollable && super.onTouchEvent(ev)
        } else super.onTouchEvent(ev)
    }

    interface ScrollDirectionListener {
        fun onDirectionChanged(scrollDirection: String)
    }

    interface ScrollDistanceListener {
        fun onDistanceChanged(scrollDistance: Int)
    }

    interface BottomReachedListener {
        fun onBottomReached()
        fun onBottomLeft()
    }
}
