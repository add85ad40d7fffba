package app.richtext

import android.text.Editable

/**
 * One list kind of the rich text (bullets or numbers): insertItem marks where an item starts,
 * applyItem turns the text from that mark to the end into a ListItemSpan at the given level.
 */
interface ListFormatter {
    fun applyItem(text: Editable, level: Int)

    fun insertItem(text: Editable)
}
