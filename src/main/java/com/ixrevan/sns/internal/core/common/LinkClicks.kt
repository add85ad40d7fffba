package com.ixrevan.sns.internal.core.common

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import com.ixrevan.sns.R

/**
 * Hands each link of a text view to the handler (by its url) instead of opening it; null restores
 * the default link handling.
 */
var TextView.onLinkClick: ((String) -> Unit)?
    @Suppress("UNCHECKED_CAST")
    get() = getTag(R.id.sns_link_click_handler) as? (String) -> Unit
    set(value) {
        setTag(R.id.sns_link_click_handler, value)
        movementMethod = if (value == null) LinkMovementMethod.getInstance() else HandlerMovementMethod(value)
    }

private class HandlerMovementMethod(private val handler: (String) -> Unit) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return super.onTouchEvent(widget, buffer, event)
        val layout = widget.layout ?: return false
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
        val span = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
            ?: return super.onTouchEvent(widget, buffer, event)
        handler(span.url)
        return true
    }
}
