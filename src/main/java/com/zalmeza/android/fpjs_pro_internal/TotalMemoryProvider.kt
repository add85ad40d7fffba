/*
 * Returns total device memory in bytes from the ActivityManager.MemoryInfo that
 * MemoryStorageProbe.selectValue yields for the wrapped probe; the cast throws if any other type
 * comes back.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager

internal class TotalMemoryProvider(
    private val context: MemoryStorageProbe
) : () -> Long {
    override fun invoke(): Long {
        val memoryInfo = MemoryStorageProbe.selectValue(
            arrayOf(context),
            997964534,
            DispatchSeed.next(),
            DispatchSeed.next(),
            -997964533,
            DispatchSeed.next(),
            DispatchSeed.next()
        ) as ActivityManager.MemoryInfo

        return memoryInfo.totalMem
    }
}
