/*
 * Formats typed text for display by keeping only its digits, cutting them to the mask's capacity
 * and grouping them into the mask's blocks with one space between blocks. The constructor turns
 * each bracketed run of zeros into a range of digit positions, and filter() builds the shown
 * string plus the index lists passed to MaskOffsetMapping.
 */
package app.textfield.format

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.ranges.IntRange
import kotlin.text.Regex

class MaskFormatter(mask: String) : VisualTransformation {

    private val ranges: MutableList<IntRange>
    private var maskLength: Int = 0

    init {
        // Every "[0...0]" group in the mask is one block of digit positions
        val regex = Regex("\\[(0+)]")
        val matches = regex.findAll(mask)
        ranges = mutableListOf()

        var offset = 0
        matches.forEach { matchResult ->
            val digitsCount = matchResult.groupValues[1].length
            val newOffset = offset + digitsCount
            // Ranges follow one another in digit space: mask "[000] [00]" gives 0..2 and 3..4, so
            // maskLength is 5; mask text outside the brackets never reaches the output.
            ranges.add(offset.until(newOffset))
            offset = newOffset
        }

        ranges.forEach {
            maskLength += it.count()
        }
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val source = text.text

        val onlyDigits = StringBuilder()
        for (index in 0 until source.length) {
            val char = source[index]
            if (char.isDigit()) {
                onlyDigits.append(char)
            }
        }

        // Extra digits are dropped; a mask without bracket groups gives maskLength 0 and an empty
        // result.
        val limitedDigits = onlyDigits.toString().take(maskLength)

        val result = StringBuilder()
        val indexToOffsetMap = mutableListOf<Int>()
        val offsetMap = mutableListOf<Int>()

        var position = 0
        val targetLength = limitedDigits.length

        ranges.forEach { range ->
            var newPosition = position + range.count()
            if (newPosition > targetLength) {
                newPosition = targetLength
            }

            var index = position
            while (index < newPosition) {
                result.append(limitedDigits[index])
                indexToOffsetMap.add(result.length - 1)
                offsetMap.add(index)

                index++
            }

            // Blocks are separated by a space only while more digits follow
            if (newPosition < limitedDigits.length) {
                result.append(" ")
                // For "1234" on that mask the result is "123 4" with indexToOffsetMap [0,1,2,4]
                // and offsetMap [0,1,2,2,3], the space mapping to its block's last digit; "123"
                // gets no trailing space.
                offsetMap.add(position + range.count() - 1)
            }

            position = newPosition
        }

        while (offsetMap.size < result.length) {
            offsetMap.add(limitedDigits.length)
        }

        return TransformedText(
            text = AnnotatedString(result.toString()),
            offsetMapping = MaskOffsetMapping(indexToOffsetMap, result, offsetMap, limitedDigits)
        )
    }
}
