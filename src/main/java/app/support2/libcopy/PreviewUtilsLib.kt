/*
 * Builds parser structures for a number that may carry a leading minus and may be space-padded.
 * buildRangeGroup works out digit bounds that count the sign and, when padding goes past the
 * minimum, chains one exact-width item per width. buildRangeItem makes each item: an optional "-"
 * Literal followed by a Choice holding one RangeNumber.
 */
package app.support2

// Library code that R8 merged into PreviewUtils.kt (a date-time format parser's padded number groups: range,
// literal and alternative operations; no project caller): kept verbatim, out of the build.

import app.fields.FieldSetter
import app.parser.Alternatives
import app.parser.Choice
import app.parser.Concatenation
import app.parser.Literal
import app.parser.ParserOperation
import app.parser.RangeNumber

fun buildRangeGroup(
    minLength: Int?,
    maxLength: Int?,
    spacePadding: Int?,
    setter: FieldSetter,
    name: String,
    withMinus: Boolean,
): Concatenation {
    val minDigits = (minLength ?: 1) + if (withMinus) 1 else 0
    // A null maxLength means no upper bound, so iMin is then just the padding width.
    val maxDigits = maxLength?.plus(if (withMinus) 1 else 0) ?: Integer.MAX_VALUE
    val padding = spacePadding ?: 0
    val iMin = Math.min(maxDigits, padding)
    return if (minDigits >= iMin) {
        buildRangeItem(withMinus, setter, name, minDigits, maxDigits)
    } else {
        // With minLength 1, maxLength 2, spacePadding 2 and no minus: minDigits is 1, maxDigits 2
        // and iMin 2. The loop runs once and pairs an exact 2-digit item with a one-space Literal
        // ahead of the 1-digit item, and that result is returned as it is.
        var result = buildRangeItem(withMinus, setter, name, minDigits, minDigits)
        var i3 = minDigits
        while (i3 < iMin) {
            result = Concatenation(
                emptyList(),
                listOf(
                    buildRangeItem(withMinus, setter, name, ++i3, i3),
                    Concatenation(listOf(Literal(" ")), listOf(result))
                )
            )
        }
        // With padding 4 and maxDigits 2, a two-space Literal goes ahead of the chain; with
        // padding below maxDigits, an item for padding+1 to maxDigits digits is offered alongside
        // it.
        if (padding > maxDigits) {
            val paddingLiteral = Literal(" ".repeat(padding - maxDigits))
            Concatenation(listOf(paddingLiteral), listOf(result))
        } else if (padding == maxDigits) {
            result
        } else {
            Concatenation(emptyList(), listOf(buildRangeItem(withMinus, setter, name, padding + 1, maxDigits), result))
        }
    }
}

fun buildRangeItem(
    withMinus: Boolean,
    setter: FieldSetter,
    name: String,
    minDigits: Int,
    maxDigits: Int,
): Concatenation {
    // The digit bounds count the "-" as one character, so RangeNumber gets each one minus one when
    // withMinus is set, and at least one digit must remain.
    check(maxDigits >= (if (withMinus) 1 else 0) + 1)
    val operations = buildList<ParserOperation> {
        if (withMinus) {
            add(Literal("-"))
        }
        add(
            Choice(
                listOf(
                    RangeNumber(minDigits - if (withMinus) 1 else 0, maxDigits - if (withMinus) 1 else 0, setter, name, withMinus)
                )
            )
        )
    }
    return Concatenation(operations, emptyList())
}
