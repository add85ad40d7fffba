/*
 * Draws a bottom sheet's handle: a fixed-size rounded bar centred both ways in whatever space the
 * layout gives the view.
 */
package com.jalronex.core_ui.bottomsheet

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A bottom sheet's drag handle: a short rounded bar centred at the top of the sheet. */
class BottomSheetHandleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFC4C7CF.toInt() }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val density = resources.displayMetrics.density
        // Sizes are in dp scaled to pixels, so at density 2 the bar is 64 by 8 px.
        val barWidth = 32 * density
        val barHeight = 4 * density
        val left = (width - barWidth) / 2f
        val top = (height - barHeight) / 2f
        // A corner radius of half the bar's height rounds its short ends fully.
        canvas.drawRoundRect(left, top, left + barWidth, top + barHeight, barHeight / 2f, barHeight / 2f, paint)
    }
}
