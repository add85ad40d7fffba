package app.textfield.format

import androidx.compose.ui.text.input.OffsetMapping

/**
 * Cursor positions between the typed digits and the masked text built from them: [digitPositions]
 * holds each digit's position in [maskedText], [originalIndices] each masked character's digit
 * index (separators map to the digit before them). Positions past the ends map to the other end.
 */
class MaskOffsetMapping(
    private val digitPositions: List<Int>,
    private val maskedText: CharSequence,
    private val originalIndices: List<Int>,
    private val digits: String,
) : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int =
        if (offset < digitPositions.size) digitPositions[offset] else maskedText.length

    override fun transformedToOriginal(offset: Int): Int =
        if (offset < originalIndices.size) originalIndices[offset] else digits.length
}
