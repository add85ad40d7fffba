package app.textfield.format

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import offsetmapping.IndexOffsetMapping
import java.text.DecimalFormatSymbols

/**
 * A [VisualTransformation] that inserts the locale's grouping separator into the integer part
 * of a numeric text (e.g., types "1234" -> displays "1,234" in US). A leading decimal separator
 * is displayed with a "0" in front of it.
 */
class LocaleNumberFormatter : VisualTransformation {

    private val decimalSeparator: Char
    private val groupingSeparator: Char

    /**
     * Separators are read once from the default locale. A later locale change is not picked up by
     * this instance.
     */
    init {
        val symbols = DecimalFormatSymbols()
        decimalSeparator = symbols.decimalSeparator
        groupingSeparator = symbols.groupingSeparator
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val originalText = text.text
        var transformedText = originalText.toCharArray().toMutableList()

        // Offset mapping is used to correctly map cursor positions from the original string
        // to the transformed string, and vice-versa, ensuring the cursor moves as expected.
        val offsetMapping: MutableList<Int> = (0..originalText.length).toMutableList()

        // A leading separator gets a '0' in front. Both transformed offsets 0 and 1 map back to
        // original offset 0.
        if (transformedText.isNotEmpty() && transformedText.getOrNull(0) == decimalSeparator) {
            transformedText.add(0, '0')
            offsetMapping.add(0, 0)
        }

        // Index of the last integer digit. Without a separator this is the last index, and for
        // empty text it is -1, so the loop below never runs.
        val grpNo = transformedText.indexOf(decimalSeparator).minus(1).takeIf { it >= 0 } ?: originalText.length - 1

        // Add grouping separators for the integer part of the number.
        // This loop starts from the right and moves left to insert a symbol every 3 digits.
        for (i in grpNo - 2 downTo 1 step 3) {
            // Runs right to left, so inserting here never shifts the lower indices still to be
            // visited. "1234567" has grpNo 6, so it inserts at 4 and then at 1, giving
            // "1,234,567".
            transformedText.add(i, groupingSeparator)
            // The separator reuses the original offset of the digit it precedes.
            offsetMapping.add(i, offsetMapping[i])
        }

        // Create the final transformed AnnotatedString and its corresponding OffsetMapping.
        return TransformedText(
            text = AnnotatedString(transformedText.joinToString(separator = "")),
            offsetMapping = IndexOffsetMapping(offsetMapping)
        )
    }
}
