/*
 * Precondition helpers that throw IllegalArgumentException, IllegalStateException,
 * NullPointerException or IndexOutOfBoundsException when a condition fails, with messages built by
 * Guava's Strings.lenientFormat. boundsMessage supplies the out-of-range wording for the
 * position-index checks.
 */
package app.support

import com.google.common.base.Strings

/**
 * Picks the message in case order: a negative index wins even when size is also negative, and a
 * negative size throws IllegalArgumentException instead of returning. Example: boundsMessage(7, 5,
 * "index") gives "index (7) must not be greater than size (5)".
 */
fun boundsMessage(index: Int, size: Int, desc: String): String {
    return when {
        index < 0 -> Strings.lenientFormat("%s (%s) must not be negative", desc, index)
        size < 0 -> throw IllegalArgumentException(app.text.OutlinedStrings.prefixed(size, "negative size: "))
        else -> {
            Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }
    }
}

fun checkArgumentFormatted(template: String, arg: Long, condition: Boolean) {
    if (!condition) {
        throw IllegalArgumentException(Strings.lenientFormat(template, arg))
    }
}

fun checkArgument(errorMessage: String, condition: Boolean) {
    if (!condition) {
        throw IllegalArgumentException(errorMessage)
    }
}

fun checkArgumentSimple(condition: Boolean) {
    if (!condition) {
        throw IllegalArgumentException()
    }
}

fun checkElementIndex(index: Int, size: Int) {
    // Check if the index is within bounds
    if (index >= 0 && index < size) {
        return
    }

    // Uses the same case order as boundsMessage but the wording "less than", since an element
    // index equal to size is already out of range.
    val bounds = if (index < 0) Strings.lenientFormat("%s (%s) must not be negative", "index", index) else
        (if (size < 0) throw IllegalArgumentException(app.text.OutlinedStrings.prefixed(size, "negative size: ")) else
            Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size))

    throw IndexOutOfBoundsException(bounds)
}

fun checkNotNull(value: Any?, message: String) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(boundsMessage(index, size, "index"))
    }
}

fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    // Check if start and end are within bounds and ordered correctly
    if (start < 0 || end < start || end > size) {
        // The first failing bound decides the message, with start checked before end. The ordering
        // message is used only when both lie in 0..size; for example, start 3, end 2, size 5.
        val message = if (start < 0 || start > size) {
            boundsMessage(start, size, "start index")
        } else if (end < 0 || end > size) {
            boundsMessage(end, size, "end index")
        } else {
            // End index must not be less than start index
            Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
        }
        throw IndexOutOfBoundsException(message)
    }
}

fun checkState(errorMessage: String, condition: Boolean) {
    if (!condition) {
        throw IllegalStateException(errorMessage)
    }
}
