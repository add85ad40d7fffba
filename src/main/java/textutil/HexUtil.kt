package textutil

import app.ui.reducers.StateLambda
import app.waittime.buildCharTree
import compose.foundation.DefinitionFactory
import io.RequestUrl

/** Character helpers: lookup tables, case-insensitive hashing and digit errors. */
abstract class HexUtil {

  companion object {

    @JvmField
    val baseIndex = 0

    init {
      buildCharTree(RequestUrl.defaultValues, StateLambda(25), DefinitionFactory(13))

      // Value of each ASCII hex digit, -1 for any other code
      (0..255).map { code ->
        when (code.toLong()) {
          in 48L..57L -> code - 48L
          in 97L..102L -> 10 + (code - 97L)
          in 65L..70L -> 10 + (code - 65L)
          else -> -1L
        }
      }.toLongArray()

      // Lowercase hex digit characters as bytes
      (0..15).map { digit ->
        (if (digit < 10) '0' + digit else 'a' + digit - 10).code.toByte()
      }.toByteArray()
    }

    @JvmStatic
    fun CharSequence.hashIgnoreCase(start: Int, end: Int): Int {
      var result = 0
      // The end index is exclusive, so start == end returns 0.
      for (i in start..<end) {
        val c = this[i]
        // Only ASCII 'A'..'Z' is folded, by adding 32, so "ABC" and "abc" hash alike while other
        // characters keep their code.
        result = result * 31 + if (c in 'A'..'Z') (c + 32).code else c.code
      }
      return result
    }

    /**
     * Never returns normally; the message shows the character at index, so index must lie within
     * input.
     */
    @JvmStatic
    fun throwInvalidDigit(input: TextBuffer, index: Int): Unit =
        throw NumberFormatException(
            "Invalid number: $input, wrong digit: ${input[index]} at position $index")
  }
}
