/*
 * Provides string formatting helpers and builds OkHttp headers from alternating names and values.
 * `headersOf` checks that the count is even, copies and trims every entry, and then validates each
 * name and value pair with the private checkers before building the headers. The checkers throw
 * IllegalArgumentException on the first character outside the allowed range. The `capitalize`
 * overloads upper-case only the first character, taking the locale into account.
 */
@file:JvmName("HeadersKt")

package app.support2

import okhttp3.Headers
import httputil.formatMessage
import httputil.isSensitiveHeader
import java.util.Locale

public fun String.toTitleCase(): String {
    val width = length
    val capitalized = StringBuilder()
    for (i in 0..<width) {
        val word = this[i]
        // Each character is tested against the previously appended character. For example, "hELLO
        // wORLD" becomes "Hello World".
        if (capitalized.isEmpty() ||
            capitalized.last().isWhitespace()
        ) {
            capitalized.append(word.uppercaseChar())
        } else {
            capitalized.append(word.lowercaseChar())
        }
    }
    return capitalized.toString()
}

private fun checkHeaderName(name: String) {
    require(name.isNotEmpty()) { "name is empty" }
    for (i in name.indices) {
        val c = name[i].code
        // Only visible ASCII from 0x21 to 0x7e is allowed, so "X Y" fails at index 1 with char
        // 0x20.
        require(c > 0x20 && c < 0x7f) {
            "Unexpected char %#04x at %d in header name: %s".formatMessage(
                c,
                i,
                name,
            )
        }
    }
}

private fun checkHeaderValue(
    value: String,
    name: String,
) {
    for (i in value.indices) {
        val c = value[i].code
        // Tab and printable ASCII, including space, are accepted; other control characters and
        // non-ASCII are rejected.
        require(c == 0x9 || c in 0x20..0x7e) {
            // The value is left out of the message for sensitive headers.
            "Unexpected char %#04x at %d in %s value".formatMessage(
                c,
                i,
                name,
            ) + (if (isSensitiveHeader(name)) "" else ": $value")
        }
    }
}

public fun String.parseDigits(): String {
    // For example, "12-34-5678" gives "5678". Inputs with fewer than four digits return all of
    // their digits.
    return this.filter { it.isDigit() }.takeLast(4)
}

/**
 * Returns headers built from [namesAndValues]. The array is copied.
 *
 * @throws IllegalArgumentException if `namesAndValues.length` is odd, meaning it is missing a name
 *     or value for a header.
 */
public fun headersOf(vararg namesAndValues: String): Headers {
    require(namesAndValues.size % 2 == 0) { "Expected alternating header names and values" }

    // Make a defensive copy and clean it up.
    val namesAndValues = namesAndValues.clone() as Array<String>
    for (i in namesAndValues.indices) {
        val result =
            requireNotNull(namesAndValues[i]) { "Headers cannot be null" }.trim()

        namesAndValues[i] = result
    }
    // Validation runs after trimming, so leading and trailing spaces around names and values are
    // accepted.
    for (i in namesAndValues.indices step 2) {
        val name = namesAndValues[i]
        val value = namesAndValues[i + 1]
        checkHeaderName(name)
        checkHeaderValue(value, name)
    }
    return Headers.headersOf(*namesAndValues)
}

public fun String.removeAll(text: String): String {
    return replace(text, "")
}

public fun String.ellipsizeMiddle(): String {
    // "abcdefghijklmnopq" becomes "abcdefg...klmnopq". A string of 14 characters or fewer shows
    // overlapping text, for example "abc...abc".
    return "${take(7)}...${takeLast(7)}"
}

public fun String.capitalize(locale: Locale): String {
    return if (this.isNotEmpty()) {
        val firstChar = this[0]
        val newFirstChar =
            if (Character.isLowerCase(firstChar)) {
                val upperCased = firstChar.toString().uppercase(locale)
                upperCased
                    .takeIf {
                        // A multi-character upper-case form keeps its first letter upper and
                        // lowers the rest, so 'ß' becomes "Ss".
                        it.length > 1
                    }?.let {
                        // '\u0149' keeps its full upper case form.
                        if (firstChar == '\u0149') {
                            it
                        } else {
                            it[0] + it.substring(1).lowercase(Locale.ROOT)
                        }
                    } ?: run {
                    val titledChar = firstChar.toString().uppercase(Locale.ROOT)
                    // When the locale does not change the result, the title-case form is used,
                    // such as 'ǅ' for 'ǆ'. Otherwise the locale's form wins, such as 'İ' for 'i'
                    // in Turkish.
                    if (upperCased == titledChar) {
                        firstChar.titlecaseChar().toString()
                    } else {
                        upperCased
                    }
                }
            } else {
                firstChar.toString()
            }
        newFirstChar + substring(1)
    } else {
        this
    }
}

public fun String.capitalize(): String {
    // Results depend on the device's default locale.
    return capitalize(Locale.getDefault())
}
