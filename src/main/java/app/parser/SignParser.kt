/*
 * Consumes an optional leading sign. '-' or '+' records the sign through the setter and advances
 * one character. Any other character gives a ParseFailure at that position.
 */
package app.parser

import app.dispatch6.DispatchingFunction2

internal class SignParser(
    val negativeSetter: DispatchingFunction2<Any, Copyable, Boolean>,
    val description: String
) : Parser {
    override fun match(
        target: Copyable,
        of: CharSequence,
        startInclusive: Int
    ): Any {
        // At the end of input the sign is treated as absent: the setter is not called, so the
        // target keeps whatever sign flag it already had.
        if (startInclusive >= of.length) {
            return startInclusive
        }
        return when (val charAt = of[startInclusive]) {
            '-' -> {
                negativeSetter(target, true)
                startInclusive + 1
            }
            '+' -> {
                negativeSetter(target, false)
                startInclusive + 1
            }
            else -> ParseFailure(startInclusive, ExpectedCharMessage(this, charAt))
        }
    }

    override fun toString(): String = description
}
