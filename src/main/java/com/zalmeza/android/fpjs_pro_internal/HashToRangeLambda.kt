/*
 * Hashes a string with the registry's digest algorithm and folds the byte sum into a non-empty
 * IntRange.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.security.MessageDigest
import kotlin.ranges.IntRange

private class HashToRangeLambda(
    private val text: String,
    private val range: IntRange,
) : Function0<Int> {
    override fun invoke(): Int {
        require(range.isEmpty().not())
        val bytes = MessageDigest.getInstance(ConstantsRegistry.DigestAlgorithm.instance.value()).digest(text.toByteArray())
        val sum = bytes.fold(0) { acc, byte -> acc + byte }
        // Bytes are signed, so the sum may be negative, but mod stays non-negative: a sum of -7
        // over 1..6 gives mod 5 and a result of 6.
        val mod = sum.mod(if (range.isEmpty()) 0 else range.last - range.first + 1)
        return range.first + mod
    }
}
