package offsetmapping

import androidx.compose.ui.text.input.OffsetMapping

/**
 * Cursor mapping for a formatted field, given as a list whose entry at each transformed offset is
 * the original offset it stands for (inserted characters repeat the offset of the digit after them).
 */
class IndexOffsetMapping(private val originalOffsets: List<Int>) : OffsetMapping {

    override fun transformedToOriginal(offset: Int): Int =
        originalOffsets[offset.coerceIn(0, originalOffsets.lastIndex)]

    /** The last transformed offset that maps back to [offset], so the cursor lands after an inserted character. */
    override fun originalToTransformed(offset: Int): Int {
        val index = originalOffsets.lastIndexOf(offset)
        return if (index >= 0) index else originalOffsets.lastIndex
    }
}
