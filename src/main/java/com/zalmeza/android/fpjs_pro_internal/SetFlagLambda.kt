/*
 * Completion callback that ignores its Throwable and sets the shared AtomicBoolean to true. The
 * companion counters are stepped mod 128 before and after the set, and the flag is set before
 * either check that can throw.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.util.concurrent.atomic.AtomicBoolean

internal class SetFlagLambda(val flag: AtomicBoolean) : (Throwable?) -> Unit {
    companion object {
        @JvmField
        var counterA: Int = 0

        @JvmField
        var counterB: Int = 1

    }

    override fun invoke(p1: Throwable?) {
        // From counterB 1, step is 72 (even) and counterA ends at 12, so counterB becomes 127.
        // next is then 129 (odd), so counterB returns to 1 and nothing is thrown.
        val step = SetFlagLambda.counterB + 71
        SetFlagLambda.counterA = step % 128
        val odd = step % 2
        SetFlagLambda.counterA = (SetFlagLambda.counterB + 11) % 128
        flag.set(true)
        SetFlagLambda.counterB = (SetFlagLambda.counterA + 115) % 128
        if (odd != 0) {
            throw NullPointerException()
        }
        val next = SetFlagLambda.counterA + 117
        SetFlagLambda.counterB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }
}
