/*
 * Indents list items by nesting level and draws the marker text in the margin, only on the item's
 * first line.
 */
package app.richtext

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

class ListItemSpan(
    val level: Int,
    val marker: String,
) : LeadingMarginSpan {

    /**
     * Indent of 50 px per level plus 50 px for the marker, which is drawn at 50 px per level.
     */
    override fun getLeadingMargin(first: Boolean): Int = 50 * (level + 1)

    override fun drawLeadingMargin(
        c: Canvas,
        p: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout,
    ) {
        val spanStart = (text as Spanned).getSpanStart(this)
        // Android calls this for every line the span covers; only the line that begins at the span
        // start draws the marker.
        val isFirstSpanLine = spanStart == start

        val rightToLeft = dir == -1
        val markWidth = p.measureText(marker)

        if (isFirstSpanLine) {
            val xPos = if (rightToLeft) {
                // In right-to-left text, the marker's right edge sits 50 px per level in from the
                // right edge. At level 1 in left-to-right text, it is drawn at x = 50.
                layout.width - 50 * level - markWidth
            } else {
                50 * level.toFloat()
            }

            c.drawText(marker, xPos, baseline.toFloat(), p)
        }

    }

}
