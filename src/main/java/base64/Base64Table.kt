package base64

/**
 * The standard Base64 alphabet and its reverse lookup table for ASCII characters.
 */
object Base64Table {
    
    /**
     * Order matters: a character's position in this array is its 6-bit value, from 0 to 63.
     */
    val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray()

    // Maps each ASCII code to its index in ALPHABET, or -1 if the character is not part of it
    val DECODE_TABLE = IntArray(128) { -1 }.also { table ->
        repeat(ALPHABET.size) { index ->
            table[ALPHABET[index].code] = index
        }
    }

}
