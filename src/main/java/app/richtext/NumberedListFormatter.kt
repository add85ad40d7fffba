/*
 * insertItem places a zero-length mark at the item's start carrying the next number. applyItem
 * then replaces the latest mark with a numbered span covering the item's text.
 */
package app.richtext

import android.text.Editable
import android.text.Spannable

class NumberedListFormatter : ListFormatter {

    /**
     * Starts at 0 and rises by one with each insertItem call. Nothing in this class resets it, so
     * the third mark placed is built with 2.
     */
    var itemIndex = 0

    override fun applyItem(text: Editable, level: Int) {
        if (text.isNotEmpty() && text.last() != '\n') {
            text.append("\n")
        }

        val numberedMarks = text.getSpans(0, text.length, NumberedMark::class.java)
        val lastNumberedMark = numberedMarks.lastOrNull()

        if (lastNumberedMark != null) {
            val markStart = text.getSpanStart(lastNumberedMark)
            text.removeSpan(lastNumberedMark)
            val markEnd = text.length
            // Skipped when nothing follows the mark; the mark is removed either way.
            if (markStart != markEnd) {
                text.setSpan(
                    ListItemSpan(level, "${lastNumberedMark.number}."),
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
        text.setSpan(NumberedMark(itemIndex), start, start, Spannable.SPAN_MARK_MARK)
        itemIndex += 1
    }

}
