package com.ixrevan.sns.core.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * A sheet inside a screen's layout that shows one content at a time: [show] expands it, [hide]
 * collapses it, and the state callback hears each change; a tap outside the content collapses it
 * unless that is turned off.
 */
open class SNSCommonBottomSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var stateCallback: ((Boolean) -> Unit)? = null
    private var dismissOnTouchOutside = true
    private var content: View? = null

    var isExpanded: Boolean = false
        private set

    init {
        visibility = GONE
    }

    /** Puts the layout in as the sheet's content, in place of the earlier one. */
    fun inflate(layoutRes: Int): View {
        removeAllViews()
        return LayoutInflater.from(context).inflate(layoutRes, this, false).also {
            content = it
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM))
        }
    }

    fun setStateCallback(callback: (expanded: Boolean) -> Unit) {
        stateCallback = callback
    }

    fun setDismissOnTouchOutside(dismiss: Boolean) {
        dismissOnTouchOutside = dismiss
    }

    fun show() = setExpanded(true)

    fun hide() = setExpanded(false)

    private fun setExpanded(expanded: Boolean) {
        if (isExpanded == expanded) return
        isExpanded = expanded
        visibility = if (expanded) VISIBLE else GONE
        stateCallback?.invoke(expanded)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val inside = content?.let { event.y >= it.top && event.y <= it.bottom } ?: false
        if (event.action == MotionEvent.ACTION_UP && !inside && dismissOnTouchOutside) hide()
        return isExpanded
    }
}
