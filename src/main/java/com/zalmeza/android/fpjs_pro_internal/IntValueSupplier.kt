/*
 * Reads an int from the holder's native probe once the native library is loaded, passing ordinary
 * values through and turning reserved negative codes into exceptions.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Process

internal class IntValueSupplier(
    private val owner: StatusHolder
) : () -> Int {
    override fun invoke(): Int {
        val provider = owner.source

        if (!NativeLoader.isLibraryLoaded()) {
            throw KnownError()
        }

        val intValue = provider.N14263A23323()

        // Example: -2500 throws ProviderException, -1500 calls tickMemory and then throws
        // LookupException, and -999 is returned as is.
        when {
            intValue <= -2000 -> throw ProviderException()

            intValue <= -1000 -> {
                ResultUnwrapper2.tickMemory()
                throw LookupException()
            }
            else -> return intValue
        }
    }

    companion object {
        private var callCount: Int = 0
        private var cpuTime: Int = 0

        // Refreshes the cached CPU time only once every 7232299 calls.
        @JvmStatic
        fun readElapsedCpuTime(): Int {
            // The remainder is taken before the increment, so the very first call, at count zero,
            // refreshes the cache.
            val remainder = callCount % 7232299
            callCount++

            if (remainder == 0) {
                cpuTime = Process.getElapsedCpuTime().toInt()
            }
            return cpuTime
        }
    }
}
