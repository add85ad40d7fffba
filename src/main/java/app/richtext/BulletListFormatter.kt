/*
 * Marks where a bullet item begins, then turns that mark into a bullet span over the item's text.
 * insertItem must run first to place the mark, and applyItem converts the latest one.
 */
package app.richtext

import android.text.Editable
import android.text.Spannable

class BulletListFormatter : ListFormatter {

    override fun applyItem(text: Editable, level: Int) {
        if (text.isNotEmpty() && text.last() != '\n') {
            text.append("\n")
        }

        val bulletMarks = text.getSpans(0, text.length, BulletMark::class.java)
        val lastBulletMark = bulletMarks.lastOrNull()

        if (lastBulletMark != null) {
            val markStart = text.getSpanStart(lastBulletMark)
            text.removeSpan(lastBulletMark)
            val markEnd = text.length
            // An item with no text after its mark gets no span, but the mark is still removed.
            if (markStart != markEnd) {
                text.setSpan(
                    ListItemSpan(level, "\u2022"),
                    markStart,
                    markEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }
    }

    override fun insertItem(text: Editable) {
        if (text.isNotEmpty() && text.last() != '\n') {
            text.append("\n")
        }

        val start = text.length
        // A zero-length SPAN_MARK_MARK point stays before text typed at it, so it keeps marking
        // the item's start.
        text.setSpan(BulletMark(), start, start, Spannable.SPAN_MARK_MARK)
    }

}
