/*
 * Renders an array slice as a bracketed list, percent-escapes quoted header values, and nulls out
 * array ranges.
 */
package app.support2

fun formatArray(array: Array<Any?>, offset: Int, length: Int, self: Collection<*>): String {
    val sb = StringBuilder(3 * length + 2)
    sb.append("[")
    for (i in 0 until length) {
        if (i > 0) sb.append(", ")
        val element = array[offset + i]
        // An element that is the collection itself prints as a marker, which avoids endless
        // recursion, and a null element prints as null.
        sb.append(if (element === self) "(this Collection)" else element)
    }
    sb.append("]")
    return sb.toString()
}

fun StringBuilder.appendQuotedValue(key: String) {
    append('"')
    for (i in key.indices) {
        val charAt = key[i]
        // Only newline, carriage return and double quote are escaped, so a"b becomes "a%22b".
        when (charAt) {
            '\n' -> {
                append("%0A")
            }
            '\r' -> {
                append("%0D")
            }
            '\"' -> {
                append("%22")
            }
            else -> {
                append(charAt)
            }
        }
    }
    append('"')
}

fun Array<Any?>.clearRange(from: Int, to: Int) {
    for (i in from until to) {
        this[i] = null
    }
}
