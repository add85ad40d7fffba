package app.support

// Library code that R8 merged into ScreenHelpers.kt (no project caller): kept verbatim, out of the build.

@OptIn(InternalIoApi::class)
fun CharsetDecoder.decodeText(input: Source): String {
    // Capacity counts only bytes already buffered and is clamped before toInt. A buffer of
    // 3_000_000_000 bytes gives 2_147_483_647, whereas a plain toInt would wrap to a negative
    // capacity and the StringBuilder constructor would throw.
    val builder = StringBuilder(minOf(Int.MAX_VALUE.toLong(), input.buffer.size).toInt())
    val charset = charset()
    // UTF-8 goes through readString. Every other charset reads the remaining bytes and decodes
    // them with String(bytes, charset), so only this decoder's charset is used, not its
    // malformed-input settings, and bad bytes become replacement characters.
    if (charset == Charsets.UTF_8) {
        builder.append(input.readString())
    } else {
        prepareSource(input)
        val bytes = input.readByteArray()
        builder.append(String(bytes, charset))
    }
    return builder.toString()
}

// Looks at up to 16 code points of the first 64 bytes without consuming the buffer.
fun Buffer.isTextContent(): Boolean = try {
    // Copying into a separate buffer leaves this buffer unread, so the caller can still consume
    // the whole body afterwards.
    Buffer().let { prefix ->
        val initialSize = size
        // At most 64 bytes are copied: a 10-byte buffer copies 10, a 500-byte buffer copies 64.
        copyTo(prefix, 0L, if (initialSize <= 64) initialSize else 64L)
        repeat(16) {
            // A buffer that runs out before 16 code points counts as text, so an empty buffer
            // returns true.
            if (prefix.exhausted()) return true
            val codePoint = prefix.readUtf8CodePoint()
            // Newline, tab and carriage return are control characters but also whitespace, so they
            // still count as text.
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) return false
        }
    }
    true
} catch (exception: EOFException) {
    false
}

import kotlinx.io.InternalIoApi
import kotlinx.io.Source
import kotlinx.io.readByteArray
import kotlinx.io.readString
import java.nio.charset.CharsetDecoder
import java.io.EOFException
import okio.Buffer
