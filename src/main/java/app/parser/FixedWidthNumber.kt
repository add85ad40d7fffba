/*
 * Reads a fixed-width run of decimal digits and merges it with a base value: the digits replace
 * the low part of initialValue, and the full integer goes to the setter. The base is split once at
 * construction, and matchAt reuses that split on every call.
 */
package app.parser

import fields.FieldSetter
import numbers.PowerTable
import results.ParsedValue

class FixedWidthNumber(
    override val length: Int,
    initialValue: Int,
    val setter: FieldSetter,
    fieldName: String,
) : ParsedToken(length, fieldName) {

    val scale = PowerTable.values[length]
    /**
     * remainder is the part of initialValue below scale, and high is initialValue with that part
     * removed, so high is a multiple of scale and high + remainder equals initialValue.
     */
    val remainder = initialValue % scale
    val high = initialValue - remainder

    init {
        require(length in 1..9) { "Invalid length for field $fieldName: $length" }
    }

    override fun matchAt(target: Any, of: CharSequence, startInclusive: Int, endExclusive: Int): MessageProvider? {
        var number = 0
        // Each char is taken as a decimal digit by subtracting '0', with no check here, so the
        // caller must pass a range that holds only digits.
        for (i in startInclusive..(endExclusive - 1)) {
            val value = of[i] - '0'
            number *= 10
            number += value
        }
        // values below the base's remainder roll over into the next block
        val integer = (if (number < remainder) high + scale else high) + number
        // The setter's non-null result is wrapped in ParsedValue; a null from the setter makes
        // this method return null.
        return setter.set(target, integer)?.let { ParsedValue(it) }
    }
}
