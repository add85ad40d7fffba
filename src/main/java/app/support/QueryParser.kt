/*
 * Parses a channel key out of a query string of key=value pairs joined by '&'. It also checks an
 * index or a range against a size and throws with a message that names the bound at fault.
 */
package app.support

import viewmodel.Credentials as ChannelKey
import logging.LoggingTags as Diagnostics

object QueryParser {
    @JvmStatic
    fun parseChannelKey(query: String): ChannelKey? {
        val params = query.split("&").mapNotNull { part ->
            if ("=" in part) {
                // The limit of 2 keeps any later '=' in the value, so "channelKey=a=b" yields
                // "a=b". Parts with no '=' are dropped, and a repeated key keeps its last value.
                val (k, v) = part.split("=", limit = 2)
                k to v
            } else null
        }.toMap()
        // A missing key gives null, and so does an empty query.
        return params["channelKey"]?.let { ChannelKey(it) } ?: run {
            val level = Diagnostics.level
            null
        }
    }

    @JvmStatic
    fun checkIndex(index: Int, size: Int) {
        if (index >= 0 && index < size) {
            return
        }
        // Reaching this point means the index is negative or not below size. A negative size
        // throws IllegalArgumentException only when the index itself is non-negative.
        val message = if (index >= 0) {
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            MessageFormatter.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
        } else {
            MessageFormatter.lenientFormat("%s (%s) must not be negative", "index", index)
        }
        throw IndexOutOfBoundsException(message)
    }

    @JvmStatic
    fun checkRange(start: Int, end: Int, size: Int) {
        // The range is half-open within [0, size]. For start 3, end 7 and size 5, start passes, so
        // the message blames the end index.
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(
                if (start >= 0 && start <= size) {
                    if (end >= 0 && end <= size) {
                        MessageFormatter.lenientFormat(
                            "end index (%s) must not be less than start index (%s)", end, start
                        )
                    } else {
                        describeBadIndex(end, size, "end index")
                    }
                } else {
                    describeBadIndex(start, size, "start index")
                }
            )
        }
    }

    @JvmStatic
    fun describeBadIndex(index: Int, size: Int, description: String): String {
        // The negative-index check comes first, so a negative size goes unreported when the index
        // is also negative.
        if (index < 0) {
            return MessageFormatter.lenientFormat("%s (%s) must not be negative", description, index)
        }
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        return MessageFormatter.lenientFormat("%s (%s) must not be greater than size (%s)", description, index, size)
    }
}
