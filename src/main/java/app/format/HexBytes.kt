package app.format

private const val HEX_DIGITS = "0123456789abcdef"

/**
 * Writes bytes [startIndex, endIndex) of this long, the most significant byte first (byte 0 the
 * top one), as two lower-case hex digits each into [destination] from [destinationOffset]:
 * `Uuid.toString`'s groups.
 */
fun Long.formatBytesInto(destination: ByteArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    var offset = destinationOffset
    for (index in startIndex until endIndex) {
        val byte = (this ushr ((7 - index) * 8)).toInt() and 0xff
        destination[offset++] = HEX_DIGITS[byte ushr 4].code.toByte()
        destination[offset++] = HEX_DIGITS[byte and 0xf].code.toByte()
    }
}
