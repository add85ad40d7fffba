/*
 * Draws a pinned date header over the top of a RecyclerView. It reads the date of the adapter item
 * at the first visible child: a TransactionGroup when variant is 0, otherwise a HistoryGroup. The
 * header is drawn only while that child is partly scrolled off, and it slides up as the child's
 * bottom edge passes above the header's height.
 */
package app.wallet.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.TypedValue
import android.content.res.Resources

import androidx.recyclerview.widget.RecyclerView

import com.jalronex.application.R

import app.support.DensityUtils

import app.text.capitalizeDefault

import app.currency.ExchangeAdapter

import app.history.HistoryGroup

import app.state5.TransactionGroup

import app.font.TypefaceLoader

class StickyHeaderDecoration(
    context: Context,
    private val adapter: ExchangeAdapter,
    private val variant: Int = 0
) : RecyclerView.ItemDecoration() {

    private val backgroundPaint = Paint().apply {
        color = context.getColor(R.color.c_A2)
        style = Paint.Style.FILL
    }

    private val dividerPaint = Paint().apply {
        strokeWidth = DensityUtils.dpToPx(1).toFloat()
        color = context.getColor(R.color.c_A7)
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    private val textPaint = TextPaint().apply {
        typeface = TypefaceLoader.load(context, R.font.sfui_semibold)
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 16f,
            Resources.getSystem().displayMetrics
        )
        color = context.getColor(R.color.c_A5)
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    //--- Here change the height of the sticky header
    private val headerHeight = DensityUtils.dpToPx(45).toFloat()
    /**
     * Text is inset 16dp from the left, and its baseline sits 30dp down inside the 45dp band.
     */
    private val textX = DensityUtils.dpToPx(16).toFloat()
    private val textY = DensityUtils.dpToPx(30).toFloat()

    override fun onDrawOver(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only the first attached child counts, and an empty list draws nothing.
        val topChild = parent.getChildAt(0) ?: return
        val position = parent.getChildAdapterPosition(topChild)
        if (position == RecyclerView.NO_POSITION) return

        val item = adapter.getItem(position)
        // If the item is not the expected group type, or its date is null, no header is drawn.
        val date = when (variant) {
            0 ->
                (item as? TransactionGroup)?.date

            else ->
                (item as? HistoryGroup)?.date
        } ?: return

        // A child whose top is at or below the list's top edge is fully visible, so its own header
        // already shows and the pinned copy is skipped.
        if (topChild.top >= 0) return

        // The save count is restored in finally, so the translation below never leaks into later
        // drawing, even if a draw call throws.
        val save = canvas.save()
        try {
            val width = canvas.width.toFloat()

            // Push-up case: with headerHeight 45dp and the child's bottom at 30dp, the canvas
            // shifts up by 15dp, so the header's lower edge follows the child's bottom.
            if (topChild.bottom < headerHeight) {
                canvas.translate(0f, (topChild.bottom - headerHeight))
            }

            canvas.drawRect(0f, 0f, width, headerHeight, backgroundPaint)
            canvas.drawLine(0f, headerHeight, width, headerHeight, dividerPaint)

            val dateTextResolver = date.resolveText(parent.context).toString()
            // Only the non-zero variant capitalizes the resolved text.
            val dateText = when (variant) {
                0 -> dateTextResolver
                else -> capitalizeDefault(dateTextResolver)
            }
            canvas.drawText(dateText, textX, textY, textPaint)
        } finally {
            canvas.restoreToCount(save)
        }
    }
}
