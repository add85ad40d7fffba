/*
 * Parses a run of digits whose length must lie within optional bounds into an Int, negated if the
 * token is negative, and passes it to the setter. Length checks run before any digit is read, and
 * accumulation stops early on Int overflow.
 */
package app.parser

import fields.FieldSetter
import results.ParsedValue

class RangeNumber(
  val minLength: Int?,
  val maxLength: Int?,
  val setter: FieldSetter,
  fieldName: String,
  val negative: Boolean,
) : ParsedToken(minLength.takeIf { it == maxLength }, fieldName) {

  init {
    // Only when both bounds are equal is a fixed length passed to the base and checked here; if
    // both are null, takeIf yields null and nothing is checked.
    minLength.takeIf { it == maxLength }?.let { require(it in 1..9) { "Invalid length for field $fieldName: $it" } }
  }

  override fun matchAt(target: Any, of: CharSequence, startInclusive: Int, endExclusive: Int): MessageProvider? {
    if (maxLength != null && endExclusive - startInclusive > maxLength) {
      return HitEndMessage(maxLength)
    }
    if (minLength != null && endExclusive - startInclusive < minLength) {
      return NotEnoughDigitsMessage(minLength)
    }
    var number = 0
    for (i in startInclusive until endExclusive) {
      val digit = of[i] - '0'
      // a value that would exceed Int.MAX_VALUE means the digits overflowed Int
      if (number > (Int.MAX_VALUE - digit) / 10) return ExpectedIntMessage
      number = number * 10 + digit
    }
    // Negating cannot overflow, because number is never above Int.MAX_VALUE.
    val integer = if (negative) -number else number
    return setter.set(target, integer)?.let { ParsedValue(it) }
  }
}
