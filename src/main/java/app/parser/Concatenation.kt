/*
 * Holds two lists and renders them as the operations joined by commas, followed by the followedBy
 * items joined by semicolons inside parentheses.
 */
package app.parser

class Concatenation(
    val operations: List<*>,
    val followedBy: List<*>
) {

    override fun toString(): String = buildString {
        append(operations.joinToString(", ")).append('(')
        append(followedBy.joinToString(";")).append(')')
    }
}
