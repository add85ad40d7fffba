/*
 * Keeps the requested CVV lengths that also appear in the unknown scheme's set, falling back to
 * that whole set when none overlap or none are given.
 */
package card.cvv

import com.garvatro.components.ui.model.CardScheme

internal class CvvLengths(requestedLengths: Set<Int>) {
    val lengths: Set<Int>

    init {
        val validLengths = requestedLengths.intersect(DEFAULT_CVV_LENGTHS)
        lengths = if (validLengths.isNotEmpty()) {
            validLengths
        } else {
            DEFAULT_CVV_LENGTHS
        }
    }

    companion object {
        val DEFAULT_CVV_LENGTHS = CardScheme.UNKNOWN.cvvLength
    }
}
