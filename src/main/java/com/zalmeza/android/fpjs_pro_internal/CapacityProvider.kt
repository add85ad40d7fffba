/*
 * Reads the battery's rated capacity by building the internal PowerProfile class through
 * reflection with a Context and calling its getBatteryCapacity, then returns that Double as a
 * string. invoke just calls getBatteryCapacity, so an instance works as a no-argument function.
 * The Context comes from passing the held ViewSource to ViewSource.dispatch along with freshly
 * drawn DispatchSeed values. Both methods rewrite the companion's shared stateA and stateB,
 * keeping them in 0..127. The companion also hands out a cached Int that is refreshed from another
 * class on a fixed call period.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context

internal class CapacityProvider(
    @JvmField val context: ViewSource
) : () -> String {
    fun getBatteryCapacity(): String {
        val entry = stateB
        stateA = ((entry and 0x3f) + (entry or 0x3f)) % 128
        // Reflection is needed because PowerProfile is outside the public SDK. If the class or its
        // Context constructor is missing, Class.forName or getConstructor throws, and the
        // exception reaches the caller.
        val constructor = Class.forName("com.android.internal.os.PowerProfile")
            .getConstructor(Context::class.java)
        val sourceArguments = arrayOf<Any?>(context)
        val firstSeed = DispatchSeed.next()
        val secondSeed = DispatchSeed.next()
        val thirdSeed = DispatchSeed.next()
        val androidContext = ViewSource.dispatch(
            sourceArguments,
            DispatchSeed.next(),
            firstSeed,
            thirdSeed,
            379885538,
            -379885538,
            secondSeed
        ) as Context
        // Double.toString formats the result, so a capacity of 3000.0 comes back as "3000.0".
        val capacity = constructor.newInstance(androidContext)
            .let { powerProfile ->
                Class.forName("com.android.internal.os.PowerProfile")
                    .getMethod("getBatteryCapacity")
                    .invoke(powerProfile) as Double
            }.toString()
        val next = stateB + 3
        stateA = next % 128
        if (next % 2 == 0) {
            21 / 0
        }
        return capacity
    }

    override fun invoke(): String {
        val entry = stateA
        val mixed = ((entry or 9) shl 1) - (entry xor 9)
        stateB = mixed % 128
        val parity = mixed % 2
        val capacity = getBatteryCapacity()
        if (parity != 0) {
            59 / 0
        }
        stateA = (stateB + 95) % 128
        return capacity
    }

    companion object {
        @JvmField
        var stateB = 0

        @JvmField
        var stateA = 1

        @JvmField
        var callCounter = 0

        @JvmField
        var cachedValue = 0

        // Recomputes the cached value only once every 8067117 calls
        @JvmStatic
        fun nextCapacityValue(): Int {
            val currentCount = callCounter
            // The remainder comes from the count before it is incremented, so the very first call
            // (count 0) always fetches a fresh value.
            val remainder = currentCount % 8067117
            callCounter = currentCount + 1
            if (remainder == 0) {
                cachedValue = com.appsflyer.internal.k_2.c()
            }
            return cachedValue
        }
    }
}
