/*
 * Wraps NestedScrollView so that scrolling can be turned off at runtime through scrollable.
 */
package com.jalronex.core_ui.views.nestedscrollvew

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

internal class LockableNestedScrollView(context: Context, attrs: AttributeSet?) :
    NestedScrollView(context, attrs, 0) {
    /**
     * When false, touch events are neither intercepted nor handled and performClick returns false.
     * When true, everything goes to NestedScrollView.
     */
    var scrollable = true
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (scrollable) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (scrollable) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }

    override fun performClick(): Boolean {
        return if (scrollable) {
            super.performClick()
        } else {
            false
        }
    }
}
