/*
 * Wraps an AccountRepository as a function: invoke steps shared companion counters and
 * createResult hands the owner to AccountRepository.dispatch with four DispatchSeed values,
 * casting the reply to CpuInfo2. currentUid keeps its own call counter and cached uid.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Process

/**
 * Produces a [CpuInfo2] for [owner] through [AccountRepository.dispatch].
 */
internal class UidSupplier(@JvmField val owner: AccountRepository) :
    (() -> CpuInfo2) {
    companion object {
        @JvmField
        var tempCounterA = 0

        @JvmField
        var cachedUid = 0

        @JvmField
        var tempState = 0

        @JvmField
        var tempCounterB = 1

        /**
         * Returns the cached process uid, reading it again once every 5501698 calls.
         */
        @JvmStatic
        fun currentUid(): Int {
            // Starting at 0, the first call reads Process.myUid(); the counter is a plain Int that
            // keeps growing and wraps negative past Int.MAX_VALUE.
            val counter = tempCounterA
            val remainder = counter % 5501698
            tempCounterA = counter + 1
            if (remainder != 0) {
                return cachedUid
            }
            cachedUid = Process.myUid()
            return cachedUid
        }
    }

    /**
     * Draws four DispatchSeed values: two are held first, then two more while the argument list is
     * evaluated left to right. When tempState + 41 is even the dispatch still runs and
     * NullPointerException follows.
     */
    fun createResult(): CpuInfo2 {
        val counter = tempState
        val step = (counter and 41) + (counter or 41)
        tempCounterB = step % 128
        val parity = step % 2
        val reader = owner
        if (parity != 0) {
            val firstSeed = DispatchSeed.next()
            val secondSeed = DispatchSeed.next()
            return AccountRepository.dispatch(
                arrayOf<Any?>(reader), DispatchSeed.next(), 128483177, DispatchSeed.next(), secondSeed,
                -128483176, firstSeed
            ) as CpuInfo2
        }
        val firstSeed = DispatchSeed.next()
        val secondSeed = DispatchSeed.next()
        AccountRepository.dispatch(
            arrayOf<Any?>(reader), DispatchSeed.next(), 128483177, DispatchSeed.next(), secondSeed,
            -128483176, firstSeed
        ) as CpuInfo2
        throw NullPointerException()
    }

    /**
     * From tempCounterB 1: tempState 42, step 83 odd so the result returns, then tempState 76; the
     * next call gives step 165 and tempCounterB 37.
     */
    override fun invoke(): CpuInfo2 {
        tempState = (tempCounterB + 41) % 128
        val result = createResult()
        val counter = tempCounterB
        tempState = (((counter or 121) shl 1) - (counter xor 121)) % 128
        return result
    }
}
