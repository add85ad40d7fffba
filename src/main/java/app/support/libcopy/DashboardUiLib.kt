package app.support

// Library code that R8 merged into DashboardUi.kt (no project caller): kept verbatim, out of the build.


/**
 * Copies the first min(original.size, newLength) values and leaves any extra slots at 0f. A
 * negative length throws IllegalArgumentException.
 */
fun copyFloats(original: FloatArray, newLength: Int): FloatArray {
    if (newLength < 0) {
        throw IllegalArgumentException()
    }
    if (original.size < 0) {
        throw ArrayIndexOutOfBoundsException()
    }
    val copy = FloatArray(newLength)
    System.arraycopy(
        original, 0,
        copy, 0,
        Math.min(original.size, newLength)
    )
    return copy
}

/**
 * Parses an SVG path data string (e.g., the `d` attribute of an SVG `<path>` element)
 * into an array of path nodes, one per command letter.
 *
 * Numbers may be integers, decimals or use scientific notation (e, E); they are separated
 * by whitespace, commas, a leading '-' or a second '.'.
 *
 * @param s The SVG path data string (typically starting with a command like M or m).
 * @return An array of path nodes representing the parsed path.
 */
fun parsePathData(s: String): Array<f_2> {
    val segments = mutableListOf<f_2>()
    var start = 0
    // Starting at 1 means the command letter at index 0 is never taken as a boundary, which would
    // otherwise produce an empty first segment.
    var end = 1

    while (end < s.length) {
        end = parseMoveToToken(s, end)
        // Every character up to and including the space is trimmed, which covers newlines and tabs
        // between commands.
        val segment = s.substring(start, end).trim { it <= ' ' }
        if (segment.isNotEmpty()) {
            val command = segment[0]
            val data: FloatArray
            if (command == 'z' || command == 'Z') {
                data = FloatArray(0)
            } else {
                try {
                    // Every number takes at least one character, so the segment length is an upper
                    // bound on the argument count.
                    val tempData = FloatArray(segment.length)
                    var count = 0
                    var dataStartIndex = 1
                    val segmentLen = segment.length
                    while (dataStartIndex < segmentLen) {
                        val dataEndIndex = findNextArgumentEnd(segment, dataStartIndex)
                        // Equal indices mean a separator directly follows the previous one, as in
                        // "1 ,2". No value is stored, and the separator is skipped below.
                        if (dataStartIndex < dataEndIndex) {
                            val dataValue = segment.substring(dataStartIndex, dataEndIndex)
                            tempData[count++] = dataValue.toFloat()
                        }
                        // A '-' or a second '.' starts the next number, so it is not skipped
                        dataStartIndex = if (
                            dataEndIndex < segmentLen &&
                            (segment[dataEndIndex] == '-' || segment[dataEndIndex] == '.')
                        ) {
                            dataEndIndex
                        } else {
                            dataEndIndex + 1
                        }
                    }
                    // Trims the array to the number of values actually parsed.
                    data = copyFloats(tempData, count)
                } catch (e: NumberFormatException) {
                    // The message carries the segment that failed, so a bad number can be located
                    // in a long path.
                    throw RuntimeException("error in parsing \"$segment\"", e)
                }
            }
            segments.add(f_2(command, data))
        }
        // The next search starts one past the letter just found, so that letter opens the next
        // segment instead of ending it again.
        start = end
        end++
    }
    // A command letter in the last position is never reached by the loop. For "M0 0z", "M0 0" is
    // parsed in the loop and 'z' is added here with no arguments. An empty string yields an empty
    // array, and "M" alone yields one node.
    if (end - start == 1 && start < s.length) {
        segments.add(f_2(s[start], FloatArray(0)))
    }
    return segments.toTypedArray()
}

/**
 * Returns the index at which the number starting at [start] ends: at a space or comma,
 * at a '-' that is not the first character and does not follow an exponent, at a second '.',
 * or at the end of [s].
 */
private fun findNextArgumentEnd(s: String, start: Int): Int {
    var index = start
    var isExponentialNotation = false
    var hasDecimal = false
    var shouldBreak = false

    while (index < s.length && !shouldBreak) {
        when (s[index]) {
            ',' -> {
                isExponentialNotation = false
                shouldBreak = true
            }
            '.' -> {
                isExponentialNotation = false
                // The second '.' starts a new number, so ".5.5" gives 0.5 and 0.5.
                if (!hasDecimal) {
                    hasDecimal = true
                } else {
                    shouldBreak = true
                }
            }
            'e', 'E' -> {
                isExponentialNotation = true
            }
            '-' -> {
                // A leading '-' is the sign of this number. A '-' directly after 'e' is the
                // exponent sign, so "1e-5" stays one number while "10-5" ends at index 2.
                if (index != start && !isExponentialNotation) {
                    shouldBreak = true
                }
                isExponentialNotation = false
            }
            ' ' -> {
                isExponentialNotation = false
                shouldBreak = true
            }
            else -> isExponentialNotation = false
        }

        // On a break the index stays on the separator. The caller then decides whether it belongs
        // to the next number ('-', '.') or is skipped.
        if (!shouldBreak) {
            index++
        }
    }
    return index
}

/**
 * Returns the index of the first ASCII letter at or after i, skipping 'e' and 'E', or s.length
 * when there is none. Each product is zero or negative only when c lies between the two letters,
 * so the check is an inclusive range test.
 */
private fun parseMoveToToken(s: String, i: Int): Int {
    var cur = i
    while (cur < s.length) {
        val c = s[cur]
        // ASCII letters other than the exponent marker start a new command
        if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
            return cur
        }
        cur++
    }
    return cur
}

/**
 * Creates an Android Path from an SVG path data string.
 *
 * @param pathData SVG path data string (e.g., "M 10 10 L 100 100 Z")
 * @return Android Path object
 */
fun createPath(pathData: String): Path {
    val path = Path()
    // Parse errors come straight from parsePathData. Only exceptions from f_2.b are wrapped with
    // the full path data.
    val segments = parsePathData(pathData)
    try {
        f_2.b(segments, path)
    } catch (e: RuntimeException) {
        throw RuntimeException("Error in parsing $pathData", e)
    }
    return path
}

/**
 * Deep copy of path segments
 */
fun copySegments(source: Array<f_2>): Array<f_2> {
    // Every slot is filled by the loop, so the unchecked cast to a non-null array below holds.
    val copy = arrayOfNulls<f_2>(source.size)
    for (i in source.indices) {
        copy[i] = f_2(source[i])
    }
    @Suppress("UNCHECKED_CAST")
    return copy as Array<f_2>
}

import android.graphics.Path
import u2.f_2
