package com.zalmeza.android.fpjs_pro_internal

import android.os.Build
import android.os.Process
import com.zalmeza.android.fpjs_pro.ConfigFailure

/**
 * Supplies the device's primary CPU ABI.
 */
internal object CpuAbiSupplier : (() -> String) {
    init {
        // 1 + 89 = 90 is even, so this never throws.
        if ((((1 or 89) shl 1) - (1 xor 89)) % 2 != 0) {
            39 / 0
        }
    }

    /**
     * Each call advances callCount by two. It reads and discards the uid whenever a counter
     * value is a multiple of 7404536.
     */
    override fun invoke(): String {
        val counter = ConfigFailure.callCount
        val remainder = counter % 7404536
        ConfigFailure.callCount = counter + 1
        if (remainder == 0) {
            Process.myUid()
        }
        val nextCounter = ConfigFailure.callCount
        val nextRemainder = nextCounter % 7404536
        ConfigFailure.callCount = nextCounter + 1
        if (nextRemainder == 0) {
            Process.myUid()
        }
        return primaryAbi()
    }

    fun primaryAbi(): String {
        return Build.SUPPORTED_ABIS[0]!!
    }
}
