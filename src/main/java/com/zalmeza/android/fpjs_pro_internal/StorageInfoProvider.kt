/*
 * Builds a map of memory and storage figures on each call. All five keys are always present: three
 * memory values from the probe, plus free bytes on the root and external storage. A storage value
 * is null when its lookup throws or cannot apply.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Environment
import android.os.StatFs

internal class StorageInfoProvider(
    private val context: MemoryStorageProbe
) : () -> Map<String, Any?>{
    private fun collectStorageInfo(): Map<String, Any?> {
        return buildMap<String, Any?> {
            put(ConstantsRegistry.AvailableMemoryKey.resolve(), context.memoryInfo.availMem)
            put(ConstantsRegistry.LowMemoryKey.resolve(), context.memoryInfo.lowMemory)
            put(ConstantsRegistry.MemoryThresholdKey.resolve(), context.memoryInfo.threshold)

            // Any exception from StatFs becomes null, so the key is still written.
            put(
                ConstantsRegistry.RootAvailableBytesKey.resolve(),
                runCatching { StatFs(Environment.getRootDirectory().absolutePath).availableBytes }.getOrNull()
            )

            val externalAvailableBytes = runCatching {
                // External space is measured only when storage is mounted read-write or read-only,
                // and only if the cache directory exists and is readable.
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED ||
                    Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED_READ_ONLY
                ) {
                    context.context().externalCacheDir
                } else {
                    null
                }?.let { file ->
                    if (file.exists() && file.canRead()) {
                        StatFs(file.absolutePath).availableBytes
                    } else {
                        null
                    }
                }
            }.getOrNull()
            put(ConstantsRegistry.ExternalAvailableBytesKey.resolve(), externalAvailableBytes)
        }
    }

    override fun invoke(): Map<String, Any?> {
        return collectStorageInfo()
    }
}
