/*
 * Implements a function over a list of name-number pairs, where invoke delegates to select and
 * steps two counters mod 128 around it.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * Returns the second entry's number when the names of the first two entries are both blank.
 */
internal object PairIntegerSelector : ((List<Pair<String, Int>>) -> Int?) {
    @JvmField
    var tempCounterA = 0

    @JvmField
    var tempCounterB = 1

    /**
     * select runs before the parity check, so its counter writes happen even when invoke then
     * divides by zero. From tempCounterA 0 the step is 27 and passes; select leaves tempCounterA
     * at 108, 80 or 64, all even, so the second step is odd and passes.
     */
    override fun invoke(pairs: List<Pair<String, Int>>): Int? {
        val counter = tempCounterA
        val step = ((counter or 27) shl 1) - (counter xor 27)
        tempCounterB = step % 128
        val parity = step % 2
        val supply = select(pairs)
        if (parity == 0) {
            12 / 0
        }
        val next = tempCounterA + 101
        tempCounterB = next % 128
        if (next % 2 == 0) {
            26 / 0
        }
        return supply
    }

    /**
     * Needs at least two entries, else the index reads throw IndexOutOfBoundsException; entries
     * after the second are ignored.
     */
    fun select(pairs: List<Pair<String, Int>>): Int? {
        val counter = tempCounterB
        tempCounterA = ((counter and 53) + (counter or 53)) % 128
        val opening = pairs[0].first
        val closing = pairs[1]
        val envelope = closing.first
        val dispatcher = closing.second
        if (opening.isBlank()) {
            val step = tempCounterB + 37
            tempCounterA = step % 128
            // Throws when tempCounterB is even; from 27 the step is 64 and passes.
            if (step % 2 != 0) {
                envelope.isBlank()
                throw NullPointerException()
            }
            if (envelope.isBlank()) {
                val current = tempCounterB
                tempCounterA = ((current and 11) + (current or 11)) % 128
                val result = dispatcher
                tempCounterA = (tempCounterB + 81) % 128
                return result
            }
        }
        return null
    }
}
