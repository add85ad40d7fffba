package app.support

import java.io.Serializable

// True when the character at the given index is an ASCII upper-case letter.
fun isUpperAt(index: Int, s: String): Boolean {
    val c = s[index]
    return c in 'A'..'Z'
}

/**
 * Empty strings, or ones not starting with a-z, come back unchanged.
 */
fun String.capitalizeFirst(): String =
    if (isEmpty() || get(0) !in 'a'..'z') {
        this
    } else {
        val first = get(0).uppercaseChar()
        buildString(length) { append(first); append(this@capitalizeFirst, 1, this@capitalizeFirst.length) }
    }

fun String.toLowerCaseAscii(): String {
    val builder = StringBuilder(length)
    for (ch in this) {
        // Adding 32 turns an ASCII capital into its small letter, e.g. 'A' (65) into 'a' (97);
        // other characters pass through.
        builder.append(if (ch in 'A'..'Z') ch + 32 else ch)
    }
    return builder.toString()
}

/** The call form capitalizeFirst(value) of [String.capitalizeFirst]. */
@JvmName("capitalizeFirstOf")
fun capitalizeFirst(value: String): String = value.capitalizeFirst()
